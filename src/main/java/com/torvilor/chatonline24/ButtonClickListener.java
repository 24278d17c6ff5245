/*
 * Routes clicks from the three buttons of CardsActivity. The index chooses the action, and
 * activity must be a CardsActivity because every branch casts it. Index 0 returns to MainActivity
 * with FLAG_ACTIVITY_CLEAR_TOP. Indexes 1 and 2 build a g setting from a direction, the Normal
 * duration and an accelerate interpolator, hand it to the activity's layout manager and then call
 * a() on the cached CardStackView.
 */
package com.torvilor.chatonline24;

import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.chat.ViewIds;
import c.f.a.a.b_2;
import c.f.a.a.c_2;
import c.f.a.a.g;

import com.yuyakaido.android.cardstackview.CardStackView;

public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Object activity;

    public ButtonClickListener(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    // 0: back to the main screen, 1: swipe the top card left, 2: swipe it right
    @Override
    public final void onClick(View v) {
        // CardsActivity.onCreate assigns these indexes: 0 to backBtn, 1 to dislikeBtn and 2 to
        // likeBtn.
        switch (index) {
            case 0:
                Intent intent = new Intent(( CardsActivity ) activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                (( CardsActivity ) activity).startActivity(intent);
                break;
            case 1:
                b_2 direction = b_2.Left;
                int duration = c_2.Normal.c;
                AccelerateInterpolator interpolator = new AccelerateInterpolator();
                g setting = new g(direction, duration, interpolator, null);
                CardsActivity.layoutManagerOf(( CardsActivity ) activity).a(setting);

                CardStackView cardStackView = ( CardStackView )(( CardsActivity ) activity).findCachedViewById(ViewIds.cardStackView);
                cardStackView.a();
                break;
            case 2:
                direction = b_2.Right;
                duration = c_2.Normal.c;
                interpolator = new AccelerateInterpolator();
                setting = new g(direction, duration, interpolator, null);
                CardsActivity.layoutManagerOf(( CardsActivity ) activity).a(setting);
                cardStackView = ( CardStackView )(( CardsActivity ) activity).findCachedViewById(ViewIds.cardStackView);
                cardStackView.a();
                break;
            default:
                // Any index other than 0, 1 or 2 ends here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
