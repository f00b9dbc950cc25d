/*
 * Callback for a request's outcome: a result string on success, or a Serializable error on
 * failure.
 */
package callback;

import java.io.Serializable;

/** 网络请求结果回调（主线程） */
public interface RequestCallback {
    void onSuccess(String result);

    void onFailure(Serializable error);
}
