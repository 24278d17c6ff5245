package app.util;

import android.content.SharedPreferences;
import android.view.View;

import app.ui.press.PressScaleEffect;

import d.k.c_2;
import d.l.d_2;

public final class Utils {
    /** The app's preferences, opened by App. */
    public static SharedPreferences preferences;

    /** Gives the view the press effect: it shrinks while pressed. */
    public static void prepareButton(View view) {
        new PressScaleEffect(view);
    }

    /** A value from the range's first to its last, both included. */
    public static int random(d_2 range, c_2 random) {
        return random.nextInt(range.a, range.b + 1);
    }
}
