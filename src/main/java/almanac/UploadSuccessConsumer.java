/*
 * Receives the activation upload response and discards it. The returned data is never read.
 */
package almanac;

import io.reactivex.functions.Consumer;

import app.model.InexactData;

/** 激活回传成功回调 */
public final class UploadSuccessConsumer implements Consumer<InexactData> {
    @Override
    public void accept(InexactData data) throws Exception {
        // 结果无需处理
    }
}
