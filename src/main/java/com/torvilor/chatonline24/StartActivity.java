/*
 * First-run consent screen. Once the "accepted" flag in Utils.preferences is true, it goes
 * straight to SplashActivity and finishes. Otherwise the accept card stores the flag and moves on
 * to the splash, and the privacy text opens PrivacyActivity on top.
 */
package com.torvilor.chatonline24;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.ViewIds;
import app.util.Utils;

import java.util.HashMap;

public final class StartActivity extends AppCompatActivity {
  public HashMap viewCache;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_start);

    Window it = getWindow();
    if (it != null) {
      it.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    // Utils.preferences must already be set here, and the default of false shows the consent
    // screen on first launch.
    if (Utils.preferences.getBoolean("accepted", false)) {
      Intent intent = new Intent(this, SplashActivity.class)
          .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

      startActivity(intent);
      // finish does not end onCreate, so the button setup below still runs for this closing
      // instance.
      finish();
    }

    CardView btnAccept = (CardView) findCachedViewById(ViewIds.btnAccept);
    Utils.prepareButton(btnAccept);
    btnAccept.setOnClickListener(v -> {
      SharedPreferences.Editor editor = Utils.preferences.edit();
      editor.putBoolean("accepted", true);
      // apply writes to disk in the background, but the new value is already visible to the next
      // read.
      editor.apply();
      goToSplash();
    });

    TextView privacyText = (TextView) findCachedViewById(ViewIds.privacyText);
    Utils.prepareButton(privacyText);
    // Unlike goToSplash, this keeps StartActivity open, so back returns here.
    privacyText.setOnClickListener(v -> startActivity(new Intent(this, PrivacyActivity.class)));
  }

  // Looks each view up once and keeps it by id.
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public final void goToSplash() {
    Intent intent = new Intent(this, SplashActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

    startActivity(intent);
    // Removing the consent screen means back from the splash does not return to it.
    finish();
  }
}
