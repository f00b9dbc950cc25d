/*
 * onSuccess may throw JSONException, so implementations can parse the body without catching it.
 */
package net;

import org.json.JSONException;

import java.io.Serializable;

/** HttpClientHolder 的回调：成功时收到响应正文，失败时收到错误 */
public interface FragmentTaskBase {
    void onSuccess(String result) throws JSONException;

    void onError(Serializable error);
}
