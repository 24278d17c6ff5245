/*
 * Runs the splash screen: the animation and the server request proceed in parallel, and the
 * listeners built here record the answer in the public fields before the animation's end picks the
 * next screen. Volley delivers responses on the main thread, as animator callbacks are, so the
 * fields are read and written on one thread.
 */
package com.torvilor.chatonline24;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.DeviceInfoRequest;
import app.chat.SplashAnimatorListener;
import app.chat.SplashErrorListener;
import app.chat.SplashResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

/**
 * Splash screen: while a 3 s animation runs, it sends the device details to the server, whose
 * answer (set by the listeners) picks the next screen when the animation ends.
 */
public final class SplashActivity extends AppCompatActivity {
    // Set by the server's answer: true opens the page in savedInfo, false opens MainActivity.
    public Boolean hasStarted;
    public String savedInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Window window = getWindow();
        if (window != null) {
            // Immersive sticky hides the navigation bar; a swipe shows it briefly and it hides
            // again.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // Counts 0 to 100 over 3 s; what matters here is its end, reached through
        // SplashAnimatorListener.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000);
        animator.addListener(new SplashAnimatorListener(this));
        animator.start();

        // Sent once per onCreate, so a recreated activity sends the request again alongside a
        // fresh animation.
        Volley.newRequestQueue(this).add(new DeviceInfoRequest(this, Request.Method.POST, getString(R.string.server_url),
                new SplashResponseListener(this), new SplashErrorListener(this)));
    }

    // True when the SIM card is ready for use.
    public static boolean checkSimReady(SplashActivity activity) {
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Any other state, such as absent, locked or unknown, gives false.
        return manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public void openContentActivity(String url) {
        startActivity(new Intent(this, ContentActivity.class).putExtra("value", url));
        // finish removes the splash from the back stack, so back on the next screen does not
        // return to it.
        finish();
    }

    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
