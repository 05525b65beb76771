/*
 * Hosts a WebView for subclasses. setupWebView finds the web view, progress bar and error layout,
 * either in a given container view or in the activity, configures the settings and attaches the
 * two clients defined here. Pages are loaded through loadUrl, loadHtml or loadPendingContent,
 * which reads the static url and the htmlContent field. While a page loads, the chrome client
 * moves the progress bar and passes titles to an optional TitleListener; when it finishes, the
 * view client hides the bar and notifies a Handler. Link taps that target apk, dial, SMS, mail or
 * map URLs are sent to other apps, and everything else loads in the same view, while a main-frame
 * load error blanks the page and shows the error layout.
 */
package com.ellaria.gechuan.passenger.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ellaria.gechuan.network.https.HttpsUtil;
import com.ellaria.gechuan.passenger.R;

public abstract class BaseWebActivity extends PortraitActivity {

    /**
     * Assigned only by setupWebView, and the clients, loadHtml and onKeyDown use it without a null
     * check, so setupWebView or initWebView must run before any page load or key event.
     */
    protected WebView webView;
    private TitleListener titleListener;
    protected ProgressBar progressBar;

    protected LinearLayout loadErrorLayout;
    /**
     * Static, so one value is shared by every instance of every subclass; loadPendingContent loads
     * it, and onPageStarted reports it in place of any starting URL that contains "blank".
     */
    public static String url;
    /**
     * HTML source that loadPendingContent passes to loadHtml whenever it is non-empty.
     */
    protected String htmlContent;

    /**
     * When non-null, it receives an empty message with what 0 after every finished page.
     */
    private Handler handler;
    protected WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 is never written, because onPageFinished hides the bar instead; for
            // example 35 and then 80 update the bar, while 100 leaves it at 80 until it is hidden.
            if (newProgress != 100)
                progressBar.setProgress(newProgress);

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The listener is optional, and titles are dropped while none is set.
            if (titleListener != null) {
                titleListener.onTitleReceived(title);
            }
            super.onReceivedTitle(view, title);
        }
    };

    protected WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Pairs with onPageStarted: the bar shown at the start is hidden here, and image
            // loading, which was switched off at the start, is switched back on so images are
            // fetched after the page itself.
            progressBar.setVisibility(View.GONE);
            webView.getSettings().setLoadsImagesAutomatically(true);
            notifyPageLoaded();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) { // 实现页面加载的回调
            // A URL containing "blank" anywhere, for example the about:blank that loadHtml
            // produces with its null base URL, is reported to super as the static url; the bar and
            // the image setting below are changed either way.
            String newUrl = url;
            if (url.contains("blank")) {
                newUrl = BaseWebActivity.url;
            }

            progressBar.setVisibility(View.VISIBLE);
            webView.getSettings().setLoadsImagesAutomatically(false); // 默认不加载图片
            super.onPageStarted(view, newUrl, favicon);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            // If HttpsUtil can load a client certificate and private key, the request proceeds
            // with them; otherwise the base WebViewClient's default handling applies.
            HttpsUtil util = HttpsUtil.getInstance();
            if (util.loadCertificateAndPrivateKey()) {
                request.proceed(util.getPrivateKey(), util.getCertificates());
            } else {
                super.onReceivedClientCertRequest(view, request);
            }
        }

        // This older callback carries no frame information, so any reported error replaces the
        // page with an empty document and shows the tap-to-reload layout.
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            loadHtml("<html></html>");
            loadErrorLayout.setVisibility(View.VISIBLE);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // Only main-frame failures blank the page; a failed image, script or iframe leaves the
            // page as it is.
            if (request.isForMainFrame()) {
                loadHtml("<html></html>");
                loadErrorLayout.setVisibility(View.VISIBLE);
            }
        }

        public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(webView, handler, error);
        }

        // Returns true, so the WebView never navigates by itself. Each branch either hands the URL
        // to another app through an implicit intent or loads it in this same view, and
        // startActivity throws ActivityNotFoundException if no app handles the intent.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (request.getUrl().toString().endsWith(".apk")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                if (request.getUrl().toString().startsWith("tel:")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);

                    // ACTION_DIAL only opens the dialer with the number filled in; the CALL_PHONE
                    // permission request, with request code 1, is made after that and only when
                    // the permission is not yet granted.
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(BaseWebActivity.this, Manifest.permission.CALL_PHONE);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BaseWebActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }

                    return true;
                }
                if (request.getUrl().toString().startsWith("sms:") || request.getUrl().toString().startsWith("smsto:")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(intent);
                    return true;
                }
                if (request.getUrl().toString().startsWith("mailto:")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(intent);
                    return true;
                }

                // Only the exact prefix geo:0,0?q= is handed to a map app; other geo: forms fall
                // through to the in-view load.
                if (request.getUrl().toString().startsWith("geo:0,0?q=")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }


                // Loads directly through webView rather than this class's loadUrl, so
                // enableCookies is not called for in-page navigation.
                webView.loadUrl(request.getUrl().toString());

            }
            return true;
        }

        // Routes a URL string with the same branches and results as the request-based overload
        // above.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            if (url.startsWith("tel:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);

                int checkCallPhonePermission = ContextCompat.checkSelfPermission(BaseWebActivity.this, Manifest.permission.CALL_PHONE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BaseWebActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }

                return true;
            }
            if (url.startsWith("sms:") || url.startsWith("smsto:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intent);
                return true;
            }
            if (url.startsWith("mailto:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intent);
                return true;
            }

            if (url.startsWith("geo:0,0?q=")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }

            webView.loadUrl(url);
            return true;
        }
    };

    @SuppressLint({"SetJavaScriptEnabled"})
    protected void initWebView() {
        // A null container makes setupWebView look the views up in the activity's own layout.
        setupWebView(null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView(@Nullable View v) {
        // With a container, such as a fragment's root view, the three views are found inside it;
        // otherwise they are found in the activity. All three ids must resolve, because the views
        // are used below without null checks.
        if (v != null) {
            webView = v.findViewById(R.id.web_view);
            loadErrorLayout = v.findViewById(R.id.load_error_layout);
            progressBar = v.findViewById(R.id.webview_progress);
        } else {
            webView = findViewById(R.id.web_view);
            loadErrorLayout = findViewById(R.id.load_error_layout);
            progressBar = findViewById(R.id.webview_progress);
        }

        // The listener keeps v, so a reload repeats the setup against the same container.
        loadErrorLayout.setOnClickListener(new ReloadWebClickListener(v));

        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        // Appends the marker with no separator: a user agent ending in "Safari/537.36" becomes
        // "Safari/537.36YunGu", and an empty one becomes just "YunGu".
        ua = !TextUtils.isEmpty(ua) ? ua + "YunGu" : "YunGu";
        webView.getSettings().setUserAgentString(ua);
        webView.getSettings().setJavaScriptEnabled(true); // 支持js
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        webView.setWebChromeClient(chromeClient); // Chrome client role
        webView.setWebViewClient(webViewClient); // Webview role

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //隐藏滚动条外观
        webView.setVerticalScrollBarEnabled(false);
        //把最外面的滚动条收起
        webView.setVerticalScrollbarOverlay(false);
        //webview横向滚动条
        webView.setHorizontalScrollBarEnabled(false);
        //把最外面的滚动条收起
        webView.setHorizontalScrollbarOverlay(false);

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置不加载缓存

        webView.getSettings().setUseWideViewPort(true); // 设置此属性，可任意比例缩放。
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应屏幕大小
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// 5.0+ webView不加载http协议数据
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityDpi = metrics.densityDpi;
        // Only three exact densities are mapped: 120 to CLOSE, 160 to MEDIUM and 240 to FAR. Any
        // other value, such as 320 or 480, keeps the WebView's default zoom.
        if (densityDpi == 120) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == 160) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 240) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    protected void loadUrl(String url) {
        // Does nothing for a null view or an empty URL; otherwise cookies are enabled before the
        // load.
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        enableCookies(this, url);
        webView.loadUrl(url);
    }

    protected void loadHtml(String html) {
        // These settings are applied on every call, before the content check, and they stay in
        // effect for later URL loads as well.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST); // 最大字体
        webView.setInitialScale(100);
        webView.getSettings().setSupportZoom(true);
        if (webView == null || TextUtils.isEmpty(html)) {
            return;
        }
        // With a null base URL the page is treated as about:blank, which onPageStarted recognises
        // by the "blank" substring.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    // url重新加载必须调用这个方法
    protected void loadPendingContent() {
        // When both url and htmlContent are set, both loads are issued, the HTML one last. When
        // neither is set, an empty document is loaded and the error layout is left as it was.
        if (!TextUtils.isEmpty(url)) {
            loadErrorLayout.setVisibility(View.GONE);
            loadUrl(url);
        }
        if (!TextUtils.isEmpty(htmlContent)) {
            loadErrorLayout.setVisibility(View.GONE);
            loadHtml(htmlContent);
        }
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(htmlContent)) {
            loadHtml("<html></html>");
        }
    }

    /**
     * Replaces any earlier listener, and null turns title forwarding off.
     */
    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public interface TitleListener {

        void onTitleReceived(String title);
    }

    protected void enableCookies(Context context, String url) {
        // Before Lollipop the CookieSyncManager singleton has to exist before CookieManager is
        // used; from Lollipop on, CookieManager alone is enough.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //noinspection deprecation
            CookieSyncManager.createInstance(context);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        // This is a process-wide setting, so it turns on cookie acceptance for every WebView in
        // the app.
        cookieManager.setAcceptCookie(true);
    }

    /**
     * Attached to the error layout by setupWebView; each click reruns the setup and reloads the
     * pending content.
     */
    private class ReloadWebClickListener implements View.OnClickListener {
        private View internalView;

        ReloadWebClickListener(@Nullable View v) {
            internalView = v;
        }

        @Override
        public void onClick(View v) {
            reloadAfterError(internalView, v);
        }
    }

    private void reloadAfterError(@Nullable View v, @Nullable View view) {
        // Setup runs again before the reload so the clients and settings are reapplied and the
        // error layout gets a fresh listener; loadPendingContent then hides the layout when there
        // is content.
        setupWebView(v);
        loadPendingContent();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);// 支持放大缩小
        }
        super.onDestroy();
    }

    /**
     * 重写此方法，可放回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with web history steps back inside the page and consumes the key; without history,
        // the key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); // 返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void notifyPageLoaded() {
        // With no handler set, this does nothing.
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
