/*
 * Takes any error from the activation upload and discards it.
 */
package almanac;

import io.reactivex.functions.Consumer;

/** 激活回传错误回调 */
public final class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        // 错误被忽略
    }
}
