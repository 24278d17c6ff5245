/*
 * Holds app-wide helpers: a shared preferences handle that stays null until assigned, so calls on
 * it before then throw NullPointerException, plus the button press effect and a ranged random
 * draw.
 */
package app.util;

import android.content.SharedPreferences;
import android.view.View;

import app.ui.press.PressScaleEffect;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

public final class Utils {
    /** The app's preferences, opened by App. */
    public static SharedPreferences preferences;

    /** Gives the view the press effect: it shrinks while pressed. */
    public static void prepareButton(View view) {
        new PressScaleEffect(view);
    }

    /** A value from the range's first to its last, both included. */
    public static int random(IntRange range, Random random) {
        return RandomKt.nextInt(random, range);
    }
}
