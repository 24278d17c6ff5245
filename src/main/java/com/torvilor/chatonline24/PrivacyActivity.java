/*
 * Shows the activity_privacy layout with a back button that closes this screen, returning to
 * whichever activity started it.
 */
package com.torvilor.chatonline24;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.ViewIds;

import java.util.HashMap;

public final class PrivacyActivity extends AppCompatActivity {
  public HashMap viewCache;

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

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy);

    ImageView backBtn = (ImageView) findCachedViewById(ViewIds.backBtn);
    // finish pops this activity, so the previous screen, such as StartActivity, shows again.
    backBtn.setOnClickListener(v -> finish());
  }
}
