/*
 * Shows one web page chosen by the "businessMode" intent extra. initEvents picks the source: a
 * fixed URL, a URL or title passed in the intent, a serialized item, an asset HTML template, or a
 * presenter request whose reply arrives in loadConfig, loadPlayInstructions or setNoticeDetails.
 * configureWebView runs at the end of initEvents, after the first load has been started. It
 * installs the client, whose callbacks rely on webSettings being assigned. Back first walks the
 * page history, and the layoutBack button closes the screen directly.
 */
package com.telvito.qyyz.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.WebPresenter;

import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.WebContract;
import com.telvito.qyyz.entity.NoticeDetailsEntity;
import com.telvito.qyyz.entity.RecommendEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.plus.StatusBarPlus;

import app.util.CommonUtils;

public class WebActivity extends BaseActivity<WebPresenter> implements WebContract.View {
    @BindView(R.id.layoutAction)
    public View layoutAction;
    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.layoutBack)
    public View layoutBack;
    /**
     * Assigned in configureWebView; the client's page callbacks dereference it.
     */
    public WebSettings webSettings;
    /**
     * Defaults to -1 when the extra is absent; it is read here and again in loadConfig when the
     * presenter replies.
     */
    public int businessMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        // Cleared first, so modes that set no title show an empty header.
        tvAction.setText("");
        Intent intent = getIntent();
        businessMode = intent.getIntExtra("businessMode", -1);
        // Modes 0, 5 and 2 load fixed pages, -1 and 9 load a URL from the intent, 6 asks the
        // presenter for a notice, 7 shows a serialized item, and 8 fills an asset template; any
        // other value falls through to getConfig.
        if (businessMode == 0) {
            //玩法说明
            tvAction.setText(R.string.text_explain);
            // onLoad is called before a load here, and onData is called from onPageFinished.
            onLoad();
            webView.loadUrl("https://www.app.example/h5/appRule.html");
        } else if (businessMode == 5) {
            //活动规则说明
            layoutAction.setVisibility(View.GONE);
            layoutBack.setVisibility(View.VISIBLE);
            StatusBarPlus.setTransparent(this);
            onLoad();
            webView.loadUrl("https://www.app.example/activityRules.html");
        } else if (businessMode == -1) {
            String url = intent.getStringExtra("businessUrl");
            if (!TextUtils.isEmpty(url)) {
                onLoad();
                webView.loadUrl(url);
            }
        } else if (businessMode == 6) {
            //公告消息详情
            String noticeId = intent.getStringExtra("BUSINESS_IDS");
            tvAction.setText(R.string.text_details);
            if (TextUtils.isEmpty(noticeId)) {
                // Returning here also skips configureWebView at the end of this method; the same
                // happens with the early returns in mode 7.
                return;
            }
            // The reply arrives in setNoticeDetails.
            mPresenter.getNoticeDetails(noticeId);
        } else if (businessMode == 7) {
            //推荐数据 点击跳转至详情页
            tvAction.setText(R.string.text_details);
            // The extra must hold this type, otherwise the cast throws ClassCastException.
            RecommendEntity.SliderNotifyList sliderNotifyList = (RecommendEntity.SliderNotifyList) intent.getSerializableExtra("BUSINESS_DATA");
            if (sliderNotifyList == null) {
                return;
            }
            if (TextUtils.isEmpty(sliderNotifyList.getContent())) {
                return;
            }
            onLoad();
            // The same string is loaded first as a URL and then as inline HTML, and the later call
            // starts a new load over the first.
            webView.loadUrl(sliderNotifyList.getContent());
            webView.loadDataWithBaseURL(null, sliderNotifyList.getContent(), "text/html", "utf-8", null);
        } else if (businessMode == 2) {
            onLoad();
            tvAction.setText(R.string.hint_protocol);
            webView.loadUrl("https://www.app.example/h5/ysAgreement.html ");
        } else if (businessMode == 8) {
            layoutAction.setVisibility(View.GONE);
            layoutBack.setVisibility(View.VISIBLE);
            StatusBarPlus.setTransparent(this);
            String imgUrl = intent.getStringExtra("businessUrl");
            // The template's "#image#" and "#title#" markers are replaced, every occurrence each,
            // and the page loads only if both the template and the image URL are non-empty; the
            // header changes above happen either way.
            String content = CommonUtils.readAssetText(mActivity, "web.html");
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(imgUrl)) {
                onLoad();
                content = content.replace("#image#", imgUrl).replace("#title#", "成长值规则");
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
        }else if(businessMode == 9){
            String title = intent.getStringExtra("businessTitle");
            String url = intent.getStringExtra("businessUrl");
            // TextView shows an empty header when the title extra is null.
            tvAction.setText(title);
            webView.loadUrl(url);
        } else {
            // The reply arrives in loadConfig, which chooses the page again from businessMode.
            mPresenter.getConfig();
        }
        configureWebView();

    }

    @Override
    public void loadConfig(ConfigEntity configEntity) {
        if (businessMode == 0) {
            tvAction.setText(R.string.text_explain);
            // The text arrives in loadPlayInstructions.
            mPresenter.getPlayInstructions();
        } else if (businessMode == 1) {
            tvAction.setText(R.string.hint_agreement);
            webView.loadUrl("https://www.app.example/h5/yhAgreement.html");
        } else if (businessMode == 2) {
            tvAction.setText(R.string.hint_protocol);
            webView.loadUrl(configEntity.getYsAgreement());
            webView.loadDataWithBaseURL(null, configEntity.getYsAgreement(), "text/html", "utf-8", null);
        } else if (businessMode == 4) {
            //注销账号
            tvAction.setText(R.string.hint_cancel_acconut);
            // The agreement string from the config is loaded as a URL and then again as inline
            // HTML.
            webView.loadUrl(configEntity.getZxAgreement());
            webView.loadDataWithBaseURL(null, configEntity.getZxAgreement(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void loadPlayInstructions(String content) {


        // The string is the page markup itself, loaded with no base URL.
        webView.loadData(content, "text/html", "UTF-8");
    }

    public final WebViewClient createWebViewClient() {
        WebViewClient webViewClient = new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Network images are held back while a page loads and released in onPageFinished.
                webSettings.setBlockNetworkImage(true);
            }

            public void onPageFinished(WebView view, String url) {
                webSettings.setBlockNetworkImage(false);
                if (Build.VERSION.SDK_INT >= 21) {
                    // Mixed content is forbidden again after each page, as in configureWebView.
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                onData();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so such a page never shows.
                handler.cancel();//证书错误时取消加载
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with http or www load in this WebView; any other scheme, such as
                // "tel:123", is dropped, because true is returned without loading anything.
                if (url.startsWith("https") || url.startsWith("http") || url.startsWith("www")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            }


        };
        return webViewClient;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void configureWebView() {

        this.webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webSettings = this.webView.getSettings();
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                // Reflection turns off universal and file-to-file access for file URLs; if a
                // method is missing or the call fails, the exception is printed and setup
                // continues.
                this.webSettings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class}).invoke(this.webSettings, new Object[]{Boolean.valueOf(false)});
                this.webSettings.getClass().getMethod("setAllowFileAccessFromFileURLs", new Class[]{boolean.class}).invoke(this.webSettings, new Object[]{Boolean.valueOf(false)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webSettings.setAllowFileAccess(false);
        this.webSettings.setAllowContentAccess(true);
        this.webSettings.setDomStorageEnabled(true);
        this.webSettings.setUseWideViewPort(false);
        this.webSettings.setLoadWithOverviewMode(false);
        this.webSettings.setBuiltInZoomControls(true);
        this.webSettings.setDisplayZoomControls(false);
        this.webSettings.setSupportZoom(true);
        this.webView.requestFocusFromTouch();
        this.webSettings.setAppCacheEnabled(true);
        this.webSettings.setAppCachePath(getCacheDir().getPath());
        if (Build.VERSION.SDK_INT >= 21) {
            this.webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // Third-party cookies are accepted for this WebView on API 21 and later.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        // Installed last, after webSettings is assigned, because the client's callbacks use it.
        this.webView.setWebViewClient(createWebViewClient());
    }


    @Override
    public void onBackPressed() {
        // webView becomes null once the view binding is unbound.
        if (webView == null) {
            super.onBackPressed();
            return;
        }
        //返回网页上一页
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.layoutBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                // Closes the screen directly, skipping the page history that the back key walks.
                finish();
                break;
        }
    }

    @Override
    public void setNoticeDetails(NoticeDetailsEntity data) {
        // The notice header is set even when the content is empty.
        tvAction.setText(R.string.text_notice);
        if (TextUtils.isEmpty(data.getContent())) {
            return;
        }
        // As in mode 7, the content is loaded as a URL and then as inline HTML.
        webView.loadUrl(data.getContent());
        webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
    }
}
