/*
 * Unwraps plain ApiResponse replies for Rx callers. The request runs on the io scheduler, results
 * arrive on the main thread, and ResponseMapper turns the envelope into its data value. Code 0
 * emits data, or completes empty when data is null; codes 401, 402 and 404 complete empty; any
 * other code errors with ApiException. UnauthorizedFallback is placed last and turns an HTTP 401
 * Unauthorized failure into completion, passing all other errors on.
 */
package app.remote;

import com.tt.czlcalendar.MyApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.base.ApiResponse;

public final class SchedulerTransformer<T> implements ObservableTransformer<ApiResponse<T>, T> {

    public final class ResponseMapper implements Function<ApiResponse<T>, Observable<T>> {
        @Override
        public final Observable<T> apply(ApiResponse<T> tApiResponse) throws Exception {
            // Success here is code 0, unlike the 200 that DecryptTransformer expects; for example,
            // code 500 with msg x gives an ApiException with code "500" and message x.
            if (tApiResponse.code == 0) {
                return tApiResponse.data == null ? Observable.empty() : Observable.just(tApiResponse.data);
            } else {
                if (tApiResponse.code != 401 &&
                        tApiResponse.code != 404 &&
                        tApiResponse.code != 402) {
                    return Observable.error(new ApiClient.ApiException(tApiResponse.code + "", tApiResponse.msg));
                } else {
                    ArrayList cachedItems = MyApplication.cachedItems;
                    return Observable.empty();
                }
            }
        }
    }

    //错误回调
    public final class UnauthorizedFallback implements Function<Throwable, Observable<? extends T>> {
        @Override
        public final Observable<? extends T> apply(Throwable throwable) throws Exception {
            String resultStatusMsg = throwable.getMessage();
            boolean isUnAuthorized = "HTTP 401 Unauthorized".equals(resultStatusMsg);
            return isUnAuthorized ? Observable.empty() : Observable.error(throwable);
        }
    }

    /**
     * Subscribes on the io scheduler, observes on the main thread, unwraps the response
     * and completes silently on HTTP 401.
     *
     * @param observable 被观察者
     * @return 被观察者
     */
    @Override
    public final ObservableSource<T> apply(Observable<ApiResponse<T>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new ResponseMapper())
                .onErrorResumeNext(new UnauthorizedFallback());
    }

}
