package com.torvilor.chatonline24;

import app.util.Utils;

import android.app.Application;
import android.text.TextUtils;

public final class App extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    String str = getPackageName();
    if (TextUtils.isEmpty(str)) {
      str = getPackageName();
    }
    // Set here so Utils.preferences exists before any activity is created.
    Utils.preferences = getSharedPreferences(str + "_preferences", MODE_PRIVATE);
  }
}
