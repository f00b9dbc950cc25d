/*
 * Retrofit declaration of the multipart initByMark call; its EncryptedResponse reply matches the
 * input of DecryptTransformer<InitResponse>.
 */
package app.remote;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface MarkConfigApi {

    @Multipart
    @POST("api/encrypt/lb/configure/initByMark")
    Observable<EncryptedResponse<InitResponse>> initByMark(@PartMap Map<String, RequestBody> params);
}
