package c.b.a.a.y;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

/** Stand-in for Material's ThemeEnforcement under its shrunk name; hands on to it. */
public final class h {
    public static Context b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return ThemeEnforcement.createThemedContext(context, attrs, defStyleAttr, defStyleRes);
    }

    public static TypedArray b(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        return ThemeEnforcement.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes);
    }
}
