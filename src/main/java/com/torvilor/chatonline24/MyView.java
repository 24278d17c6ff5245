/*
 * Wraps a WebView for ContentActivity: one WebViewClient and one WebChromeClient forward page
 * events to whichever Listener is set. File picks go out through startActivityForResult and come
 * back through onActivityResult, which the activity has to forward here. JavaScript is on from
 * construction, and cookie settings go through the process-wide CookieManager.
 */
package com.torvilor.chatonline24;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

/**
 * The page view of ContentActivity: reports the page's events to a {@link Listener}, lets the page
 * pick a file through the activity, and goes back in page history on back.
 */
public class MyView extends WebView {
    /** What the page reports. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);
        void onPageFinished(String url);
        void onLoadError(int code, String description, String failingUrl);
        void onUrlChanged(String url);
        void onDownloadRequested(String url, String userAgent, String contentDisposition,
                long contentLength, String mimeType, String charset);
    }

    /** Request code of the file picker started for the page's file input. */
    static final int REQUEST_FILE = 0x5F11;

    /**
     * Null until setListener is called; every callback checks it, so events before then are
     * dropped.
     */
    private Listener listener;
    /**
     * The page's pending file chooser callback, kept until a result arrives or a newer chooser
     * replaces it.
     */
    private ValueCallback<Uri[]> fileCallback;

    public MyView(Context context) {
        this(context, null);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures are reported, so a failed image or script inside the
                // page does not count as a failed page.
                if (listener != null && request.isForMainFrame()) {
                    listener.onLoadError(error.getErrorCode(), String.valueOf(error.getDescription()),
                            request.getUrl().toString());
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if (listener != null) listener.onUrlChanged(url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                Activity activity = activity();
                // Without an Activity there is nothing to start the picker from; returning false
                // tells the WebView the callback will not be used.
                if (activity == null) return false;
                // An earlier chooser still waiting is answered with null first, so that page is
                // not left hanging.
                if (fileCallback != null) fileCallback.onReceiveValue(null);
                fileCallback = callback;
                activity.startActivityForResult(params.createIntent(), REQUEST_FILE);
                return true;
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener == null) return;
            // "text/plain; charset=utf-8" -> "utf-8"
            int i = mimeType == null ? -1 : mimeType.toLowerCase(Locale.ROOT).indexOf("charset=");
            // The search runs on a lowercased copy, so "CHARSET=" also matches, but the value
            // keeps its case: "text/html;CHARSET=UTF-8;x" gives "UTF-8". A type without a charset
            // gives null.
            String charset = i < 0 ? null : mimeType.substring(i + 8).split(";")[0].trim();
            listener.onDownloadRequested(url, userAgent, contentDisposition, contentLength, mimeType, charset);
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCookiesEnabled(boolean enabled) {
        // The accept-cookie flag applies to every WebView in the process; the third-party flag
        // below is set for this view only.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    /** Hands the file picked for the page's file input (none when canceled) back to the page. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with another request code, or with no pending callback, are left alone.
        if (requestCode != REQUEST_FILE || fileCallback == null) return;
        // A canceled pick, a missing intent or an intent without data all reach the page as null.
        Uri data = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        fileCallback.onReceiveValue(data == null ? null : new Uri[] {data});
        // Cleared after delivery so a later result cannot call the same callback twice.
        fileCallback = null;
    }

    public void onDestroy() {
        destroy();
    }

    /** Goes back in page history and returns false; returns true when there is no history. */
    public boolean onBackPressed() {
        if (!canGoBack()) return true;
        goBack();
        return false;
    }

    /** The activity this view lives in, through any context wrappers. */
    private Activity activity() {
        // Walks down ContextWrapper base contexts until an Activity turns up, so a themed wrapper
        // around the activity is seen through; a chain ending in a non-Activity gives null.
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }
}
