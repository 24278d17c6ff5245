/*
 * Shows the profile card chosen on the cards screen and lets the user start a chat. onCreate hides
 * the navigation bar, reads the drawable id from the "image" extra into the image view, and makes
 * the back button finish the activity. The start button opens ChatActivity with the same image
 * once the name field is non-empty. Only the image id is passed on; the typed name is checked but
 * not sent.
 */
package com.torvilor.chatonline24;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.ViewIds;
import app.util.Utils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class InfoActivity extends AppCompatActivity {
    public HashMap $_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "it.decorView");
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle bundle = intent.getExtras();
        // The activity requires extras: with no bundle at all it throws, while a bundle without
        // "image" gives getInt's default of 0.
        if (bundle == null) {
            Intrinsics.throwNpe();
            throw null;
        }     else {
            // imageRes is final, so the image view and the start-chat listener both use the same
            // value.
            final int imageRes = bundle.getInt("image");
            ((ImageView)this.findCachedViewById(ViewIds.userImage)).setImageResource(imageRes);
            FrameLayout backButton = (FrameLayout)this.findCachedViewById(ViewIds.backBtn);
            Intrinsics.checkExpressionValueIsNotNull(backButton, "backBtn");
            Utils.prepareButton(backButton);
            backButton = (FrameLayout)this.findCachedViewById(ViewIds.backBtn);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // finish returns to the screen below without starting a new activity, unlike
                    // the back handling in CardsActivity.
                    InfoActivity.this.finish();
                }
            });
            ((EditText)this.findCachedViewById(ViewIds.editName)).setHintTextColor(Color.WHITE);
            CardView startChatButton = (CardView)this.findCachedViewById(ViewIds.btnStartChat);
            Intrinsics.checkExpressionValueIsNotNull(startChatButton, "btnStartChat");
            Utils.prepareButton(startChatButton);
            startChatButton = (CardView)this.findCachedViewById(ViewIds.btnStartChat);
            startChatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    EditText nameField = (EditText)InfoActivity.this.findCachedViewById(ViewIds.editName);
                    Intrinsics.checkExpressionValueIsNotNull(nameField, "editName");
                    CharSequence name = nameField.getText();
                    Intrinsics.checkExpressionValueIsNotNull(name, "editName.text");
                    // Only an empty field is refused, so a name made only of spaces passes. The
                    // Toast asks the user to fill in the name.
                    if (name.length() == 0) {
                        Toast.makeText(InfoActivity.this, "Заполните имя", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent chatIntent = new Intent(InfoActivity.this, ChatActivity.class);
                        chatIntent.putExtra("image", imageRes);
                        // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition, matching the way
                        // CardsActivity opens this screen.
                        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        InfoActivity.this.startActivity(chatIntent);
                    }
                }
            });
        }
    }

    /**
     * Caches each view by id; a null result is stored but reads back as absent, so it triggers a
     * fresh findViewById on every call.
     */
    public View findCachedViewById(int id) {
        if(this.$_findViewCache == null) {
            this.$_findViewCache = new HashMap();
        }

        View view = (View)this.$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
