/*
 * Resolves a longitude/latitude pair into a location by making a blocking HTTP GET with OkHttp and
 * passing the raw JSON body to the fragment's parseReverseGeocode. A missing body or any
 * exception, including timeouts, leads to onLocationResolveFailed instead. Because execute()
 * blocks, run has to be called off the main thread, and both fragment callbacks are made on that
 * same thread.
 */
package com.tt.czlcalendar.fragment;

import android.util.Log;

import app.remote.Hosts;

/**
 * 异步执行逆地理编码任务
 */
public final class ReverseGeocodeTask implements Runnable {
    public final FortyDayWeatherFragment fragment;
    public final double longitude;
    public final double latitude;

    public ReverseGeocodeTask(FortyDayWeatherFragment fragment, double longitude, double latitude) {
        this.fragment = fragment;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public final void run() {
        try {
            // 逆地理编码API
            String location = longitude + "," + latitude;
            String geocodeUrl = Hosts.url("https://apia.yikeapi.com/geocode?appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET&output=json&location=" + location);
            
            // 日志中隐去密钥
            Log.d("FortyDayWeatherFragment", "逆地理编码API请求URL: " + geocodeUrl.replaceAll("appsecret=[^&]*", "appsecret=***"));
            
            // A new client is built on each run, with 10-second connect and read timeouts; a
            // timeout throws and reaches the failure callback.
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                .build();
            
            okhttp3.Request request = new okhttp3.Request.Builder()
                .url(geocodeUrl)
                .get()
                .build();
            
            okhttp3.Response response = client.newCall(request).execute();
            
            if (response.body() != null) {
                String jsonResponse = response.body().string();
                Log.d("FortyDayWeatherFragment", "逆地理编码API响应: " + jsonResponse);
                
                // If parseReverseGeocode itself throws, the catch below also calls
                // onLocationResolveFailed.
                fragment.parseReverseGeocode(jsonResponse);
            } else {
                Log.e("FortyDayWeatherFragment", "逆地理编码API响应体为空");
                fragment.onLocationResolveFailed();
            }
        } catch (Exception e) {
            Log.e("FortyDayWeatherFragment", "HTTP逆地理编码失败", e);
            fragment.onLocationResolveFailed();
        }
    }
}
