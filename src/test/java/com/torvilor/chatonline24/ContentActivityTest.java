/*
 * Starts ContentActivity with a URL in the "value" extra and checks through MyView that the URL
 * loads with cookies accepted, that back only walks page history, and that a picked file travels
 * from the activity result to the page's callback.
 */
package com.torvilor.chatonline24;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    /** Robolectric's cookie manager drops the third-party setting; this one keeps it. */
    static class Cookies extends RoboCookieManager {
        /**
         * The one view third-party cookies were last enabled for; disabling for any view clears
         * it.
         */
        WebView thirdParty;
        @Override public void setAcceptThirdPartyCookies(WebView v, boolean on) { thirdParty = on ? v : null; }
        /**
         * True only for that exact view, so the assertion proves the setting was made for this
         * MyView.
         */
        @Override public boolean acceptThirdPartyCookies(WebView v) { return v == thirdParty; }
    }

    static final String URL = "https://example.com/page";
    ContentActivity activity;
    MyView view;

    @Before
    public void open() {
        // Installed before the activity is built so ContentActivity's cookie calls reach this
        // instance.
        ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", new Cookies());
        activity = Robolectric.buildActivity(ContentActivity.class,
                new Intent().putExtra("value", URL)).setup().get();
        // The assignment throws ClassCastException if the layout's myView is not a MyView.
        view = activity.findViewById(R.id.myView);
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsPageAcceptingCookies() {
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertTrue(CookieManager.getInstance().acceptThirdPartyCookies(view));
    }

    @Test
    public void backGoesBackInPageHistoryAndNeverClosesScreen() {
        // Two history entries let the first back step return to URL.
        shadowOf(view).pushEntryToHistory(URL);
        shadowOf(view).pushEntryToHistory("https://example.com/next");
        back();
        assertEquals(URL, view.getUrl());
        assertFalse(activity.isFinishing());
        // With one entry left there is nothing to go back to, and the screen still stays open.
        back(); // no history left
        assertEquals(URL, view.getUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickedFileReachesPage() {
        Uri file = Uri.parse("content://files/1");
        // A one-element array lets the lambda store the value the page receives.
        Uri[][] got = {null};
        // Calling the chrome client directly plays the page's file input; it returns true because
        // the view's context leads to the activity.
        assertTrue(shadowOf(view).getWebChromeClient().onShowFileChooser(view, v -> got[0] = v,
                new WebChromeClient.FileChooserParams() {
                    @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[] {"*/*"}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                }));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // receiveResult runs the activity's onActivityResult with the recorded request code, which
        // has to reach MyView for the callback to fire.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, got[0]);
    }
}
