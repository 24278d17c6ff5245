/*
 * A radio button that can tint its button with Material theme colours. The constructor wraps the
 * context in the Material theme and reads useMaterialThemeColors; when the view is attached on API
 * 21 or later with no tint already set, that flag builds a four-state tint from
 * colorControlActivated, colorOnSurface and colorSurface and applies it. The tint is computed once
 * and cached for the view's lifetime.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;

public class ThemedRadioButton extends AppCompatRadioButton {
    /**
     * Rows are enabled-checked, enabled-unchecked, disabled-checked, disabled-unchecked;
     * colorStates in getMaterialThemeColorsTintList must keep the same index order.
     */
    public static final int[][] stateList = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public static final int defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    public boolean useMaterialThemeColors;
    public ColorStateList materialTintCache;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(ThemeEnforcement.createThemedContext(context, attrs, R.attr.radioButtonStyle, defStyleRes), attrs, R.attr.radioButtonStyle);
        // Rebinds context to the themed one so the attributes below resolve against the Material
        // theme, not the caller's.
        context = this.getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, defStyleRes);
        this.useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint already set from XML or code wins over the theme colours.
        if (this.useMaterialThemeColors && Build.VERSION.SDK_INT >= 21 && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        ColorStateList tintList = useMaterialThemeColors ? this.getMaterialThemeColorsTintList() : null;
        this.setButtonTintList(tintList);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintCache == null) {
            int controlActivatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int controlTextColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int backgroundColor = MaterialColors.getColor(this, R.attr.colorSurface);
            int[] colorStates = new int[stateList.length];
            // Checked and enabled gets the full activated colour; unchecked enabled uses
            // colorOnSurface at 54% over the surface, and both disabled states use it at 38%.
            colorStates[0] = MaterialColors.layer(backgroundColor, controlActivatedColor, 1.0F);
            colorStates[1] = MaterialColors.layer(backgroundColor, controlTextColor, 0.54F);
            colorStates[2] = MaterialColors.layer(backgroundColor, controlTextColor, 0.38F);
            colorStates[3] = MaterialColors.layer(backgroundColor, controlTextColor, 0.38F);
            this.materialTintCache = new ColorStateList(stateList, colorStates);
        }

        return this.materialTintCache;
    }
}
