/*
 * Home screen that shows six flag images, each styled by Utils.prepareButton and each opening
 * LoaderActivity without a transition. onCreate inflates activity_main and switches the window to
 * sticky immersive mode with the navigation bar hidden. It then fetches the flags through
 * findCachedViewById, whose map is created on first use and keeps each view after its first
 * lookup.
 */
package com.torvilor.chatonline24;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.ViewIds;
import app.util.Utils;

import java.util.HashMap;

public final class MainActivity extends AppCompatActivity {
  /**
   * Keys are view ids and values are the views found for them.
   */
  public HashMap viewCache;

  // Looks each view up once and keeps it by id.
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    // A stored null also fails this test, so a view that is not in the layout is searched again on
    // every call.
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    Window it = getWindow();
    // Immersive flags are applied only when the activity has a window.
    if (it != null) {
      it.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    ImageView flag1 = (ImageView) findCachedViewById(ViewIds.flag1);
    Utils.prepareButton(flag1);
    ImageView flag2 = (ImageView) findCachedViewById(ViewIds.flag2);
    Utils.prepareButton(flag2);
    ImageView flag3 = (ImageView) findCachedViewById(ViewIds.flag3);
    Utils.prepareButton(flag3);
    ImageView flag4 = (ImageView) findCachedViewById(ViewIds.flag4);
    Utils.prepareButton(flag4);
    ImageView flag5 = (ImageView) findCachedViewById(ViewIds.flag5);
    Utils.prepareButton(flag5);
    ImageView flag6 = (ImageView) findCachedViewById(ViewIds.flag6);
    Utils.prepareButton(flag6);

    // All six flags lead to the same screen, and which flag was tapped is not passed on.
    flag1.setOnClickListener(v -> openLoader());
    flag2.setOnClickListener(v -> openLoader());
    flag3.setOnClickListener(v -> openLoader());
    flag4.setOnClickListener(v -> openLoader());
    flag5.setOnClickListener(v -> openLoader());
    flag6.setOnClickListener(v -> openLoader());
  }

  public final void openLoader() {
    Intent intent = new Intent(this, LoaderActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

    // finish is not called, so this screen stays on the back stack under the loader.
    startActivity(intent);
  }
}
