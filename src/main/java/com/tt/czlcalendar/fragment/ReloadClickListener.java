/*
 * Mode 0 retries the weather request on a FortyDayWeatherFragment, and any other mode reloads the
 * current page of a WebViewActivity. The untyped target is cast according to mode, so it must
 * match it or the click throws ClassCastException.
 */
package com.tt.czlcalendar.fragment;

import android.text.TextUtils;
import android.view.View;

import com.tt.czlcalendar.webview.WebViewActivity;

/*
 * 重新加载的统一点击监听器：
 * case 0：FortyDayWeatherFragment 未在请求且已有城市时重新请求天气数据
 * 其他：WebViewActivity 重新加载当前 URL
 */
public final class ReloadClickListener implements View.OnClickListener {
    /** 模式0=FortyDayWeatherFragment重试 | 其他=WebViewActivity重试 */
    public final int mode;
    /** 目标对象：FortyDayWeatherFragment 或 WebViewActivity */
    public final Object target;

    public ReloadClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            /* case 0: FortyDayWeatherFragment 重新获取数据 */
            case 0:
                FortyDayWeatherFragment fortyDayFragment = (FortyDayWeatherFragment) target;
                // A click while a request is in flight or before any city is set does nothing,
                // which keeps repeated taps from starting duplicate requests.
                if (!fortyDayFragment.requesting && fortyDayFragment.cityName != null) {
                    fortyDayFragment.requestWeather();
                }
                break;

            /* 其他: WebViewActivity 重新加载当前 URL */
            default:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                if (TextUtils.isEmpty(webViewActivity.currentUrl) || webViewActivity.webView == null) {
                    webViewActivity.updateLoadingState(true, false, "页面地址无效");
                } else {
                    // When present, the progress bar is reset to 0 and shown before the state
                    // update and loadUrl, so the new load starts from an empty bar.
                    if (webViewActivity.webProgressBar != null) {
                        webViewActivity.webProgressBar.setVisibility(View.VISIBLE);
                        webViewActivity.webProgressBar.setProgress(0);
                    }
                    webViewActivity.updateLoadingState(true, true, "正在重新加载...");
                    webViewActivity.webView.loadUrl(webViewActivity.currentUrl);
                }
                break;
        }
    }
}
