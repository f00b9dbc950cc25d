/*
 * Holds a string value and a Boolean flag; isFlagSet reports only whether the flag is present, so
 * a stored FALSE still counts as set.
 */
package cache;

public final class ValueHolder {
    public String value;
    public Boolean step;

    public final boolean isFlagSet() {
        return step != null;
    }
}
