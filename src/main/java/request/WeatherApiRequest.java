/*
 * Adapts FragmentTaskBase to RequestCallback: on success the body string goes unchanged to
 * onSuccess, and on error the error object goes to onFailure. Its onSuccess drops the interface's
 * throws clause.
 */
package request;

import java.io.Serializable;

import callback.RequestCallback;
import net.FragmentTaskBase;

/** 把 HttpClientHolder 的结果交给 RequestCallback */
public final class WeatherApiRequest implements FragmentTaskBase {
    public final RequestCallback callback;

    public WeatherApiRequest(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(Serializable error) {
        callback.onFailure(error);
    }
}
