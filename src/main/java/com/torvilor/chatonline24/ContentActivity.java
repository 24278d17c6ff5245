/*
 * Shows a web page in a MyView. onCreate registers the activity as the view's listener, enables
 * cookies and third-party cookies, and then loads the URL passed under the "value" extra. Activity
 * results and the resume, pause and destroy steps are forwarded to the view. A back press reaches
 * BackPressHandler only after the view's own onBackPressed returns true. The page and download
 * callbacks do nothing.
 */
package com.torvilor.chatonline24;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.ViewIds;

import java.util.HashMap;

public final class ContentActivity extends AppCompatActivity implements MyView.Listener{
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_fragment);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        ((MyView) findCachedViewById(ViewIds.myView)).setListener(this);
        (( MyView)findCachedViewById(ViewIds.myView)).setThirdPartyCookiesEnabled(true);
        (( MyView)findCachedViewById(ViewIds.myView)).setCookiesEnabled(true);
        (( MyView)findCachedViewById(ViewIds.myView)).loadUrl(getIntent().getStringExtra("value"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        (( MyView)findCachedViewById(ViewIds.myView)).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is resumed after super.onResume, while onPause and onDestroy reach the view
        // before calling super.
        MyView view = ( MyView)findCachedViewById(ViewIds.myView);
        if(view != null) {
            view.onResume();
        }

    }

    @Override
    public void onPause() {
        MyView view = ( MyView)findCachedViewById(ViewIds.myView);
        if(view != null) {
            view.onPause();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        MyView view = ( MyView)findCachedViewById(ViewIds.myView);
        if(view != null) {
            view.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        // the web view consumes the back press while it can still navigate back
        if (!(( MyView)findCachedViewById(ViewIds.myView)).onBackPressed()){
            return;
        }

        BackPressHandler.handle();
    }

    @Override
    public void onPageStarted (String url, Bitmap favicon) {}
    @Override
    public void onPageFinished (String url)                {}
    @Override
    public void onLoadError(int code, String description, String failingUrl) {}
    @Override
    public void onUrlChanged(String url) {}

    @Override
    public void onDownloadRequested(String url, String userAg, String contentD, long contentLength, String mime, String charset){

    }

    /**
     * Caches each lookup by id; a null result is stored but reads back as absent, so it triggers a
     * fresh findViewById on every call.
     */
    public View findCachedViewById(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
