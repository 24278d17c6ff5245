package a.a.a.a;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/** Stand-in for Material's MaterialColors under its shrunk name; hands on to it. */
public class a_2 {
    /** The colour of a theme attribute, resolved from the view's context. */
    public static int a(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }

    /** The overlay colour at the given alpha, laid over the background colour. */
    public static int a(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
