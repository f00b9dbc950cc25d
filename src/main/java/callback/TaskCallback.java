/*
 * One parameterless unit of work that returns nothing and declares no checked exception.
 */
package callback;

/** 一段待执行的任务（ActivityRunner.runIfAlive 执行它） */
public interface TaskCallback {
    void run();
}
