/*
 * Parses a JSON network reply and, when its "code" is at least 200 and its "msg" is exactly
 * "success", copies result.city into the static MyApplication.statusText for other code to read.
 * Errors are only printed.
 */
package com.tt.czlcalendar;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

import net.FragmentTaskBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络回调
 */
public final class CityResponseCallback implements FragmentTaskBase {
    @Override
    public final void onSuccess(String response) throws JSONException {
        // Null or empty replies are ignored. A missing "code", "msg", "result" or "city" key makes
        // the org.json getters throw JSONException out of onSuccess.
        if (!TextUtils.isEmpty(response)) {
            Log.i("MyApplication", "result:" + response);
            JSONObject jsonObject = new JSONObject(response);
            // 执行成功与否
            int code = jsonObject.getInt("code");
            Log.i("MyApplication", "code: " + code);
            // Codes below 200 stop here, and every value of 200 or more goes on to the msg check.
            if (code < 200) {
                return;
            }
            // 结果提示
            String msg = jsonObject.getString("msg");
            Log.i("MyApplication", "msg: " + msg);
            if (msg.equals("success")) {
                // 结果详情
                JSONObject result = jsonObject.getJSONObject("result");
                if (result != null) {
                    MyApplication.statusText = result.getString("city");
                    Log.i("MyApplication", "City: " + MyApplication.statusText);
                }
            }
        }
    }

    @Override
    public final void onError(Serializable error) {
        System.out.println(error);
    }
}
