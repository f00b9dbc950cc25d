/*
 * Retrofit interface for one GET endpoint. Each argument becomes a query parameter with the
 * snake_case name shown, and the reply is deserialized directly into InexactData, not an encrypted
 * envelope, so it does not go through DecryptTransformer.
 */
package app.remote;

import io.reactivex.Observable;

import app.model.InexactData;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * v4/api/inexact 接口的 Retrofit 定义。
 */
public interface InexactApi {

    /**
     * Retrofit leaves out any query parameter whose argument is null.
     */
    @GET("v4/api/inexact")
    Observable<InexactData> fetchInexact(
            @Query("channel_type")      String channelType,
            @Query("is_joint_modeling") String isJointModeling,
            @Query("oaid")              String oaid,
            @Query("imei")              String imei,
            @Query("carrier_id")        String carrierId,
            @Query("capital_id")        String capitalId,
            @Query("event")             String event,
            @Query("event_time")        String eventTime,
            @Query("properties")        String properties,
            @Query("is_debug")          String isDebug,
            @Query("sign")              String sign
    );
}
