/*
 * Shows one web page in a WebView created in code: the URL comes from the intent, the view is
 * added to the binding's container, and two clients drive a top progress bar and a status area
 * with spinner, text and retry button. loadFailed is shared by the page callbacks so that a
 * main-frame error outlasts the onPageFinished that follows it. An empty or absent URL is never
 * loaded and leaves the status area showing its message next to the retry button.
 */
package com.tt.czlcalendar.webview;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tt.czlcalendar.BaseActivity;
import com.tt.czlcalendar.databinding.ActivityWebViewBinding;
import com.tt.czlcalendar.fragment.ReloadClickListener;

/**
 * 网页页面：加载 intent 中 web_url 的地址，顶部进度条，加载中转圈，失败时显示重试
 */
public class WebViewActivity extends BaseActivity {
    public ActivityWebViewBinding binding;
    public WebView webView;
    public ProgressBar webProgressBar;
    public String currentUrl;
    /** 本次加载是否出错（出错后页面结束时不收起失败提示） */
    public boolean loadFailed;

    @Override
    public void initBeforeLayout() {
        currentUrl = getIntent().getStringExtra("web_url");
    }

    @Override
    public void initViews() {
        // The binding is taken from the first child of the content frame, so the activity's
        // content view must already be set when initViews runs.
        binding = ActivityWebViewBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        webProgressBar = binding.progressWebview;
        // initData configures and loads this field, so initViews has to run before initData.
        webView = new WebView(this);
        binding.flPublicWebContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset at every start, so a failure of an earlier load does not keep the next
                // page's status area open.
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webProgressBar.setVisibility(View.GONE);
                // After a main-frame error the retry area stays visible; otherwise the whole
                // status area is hidden.
                if (!loadFailed) {
                    updateLoadingState(false, false, null);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of images, scripts and other subresources are ignored; only a failing
                // page itself switches to the retry state.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    updateLoadingState(true, false, "加载失败，请重试");
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    webProgressBar.setVisibility(View.GONE);
                }
            }
        });
        if (TextUtils.isEmpty(currentUrl)) {
            updateLoadingState(true, false, "页面地址无效");
        } else {
            updateLoadingState(true, true, "加载中...");
            webView.loadUrl(currentUrl);
        }
    }

    @Override
    public void initListeners() {
        binding.webRetryBtn.setOnClickListener(new ReloadClickListener(1, this));
    }

    /**
     * 加载状态：show 是否显示状态区，loading 为 true 时转圈、为 false 时显示重试按钮，text 为提示文字
     */
    public void updateLoadingState(boolean show, boolean loading, String text) {
        // Example: (true, true, text) shows spinner and text without retry, (true, false, text)
        // shows retry, and (false, false, null) hides the area while keeping the old text.
        binding.webLoadingState.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.webLoadingSpinner.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.webRetryBtn.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (text != null) {
            binding.webLoadingText.setText(text);
        }
    }
}
