/*
 * Shows the chat screen with the image chosen on the previous screen and closes on the back
 * button.
 */
package com.torvilor.chatonline24;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.ViewIds;

/**
 * Chat screen for one card: shows the drawable from the int extra "image"; back closes it.
 */
public final class ChatActivity extends AppCompatActivity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before views are looked up; the image id comes from the int extra,
    // with 0 when it is missing.
    setContentView(R.layout.activity_chat);

    ((ImageView) findViewById(ViewIds.userImage)).setImageResource(getIntent().getIntExtra("image", 0));
    findViewById(ViewIds.backBtn).setOnClickListener(v -> finish());
  }
}
