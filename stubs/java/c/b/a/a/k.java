package c.b.a.a;

/** Stand-in for Material's R.styleable under its shrunk name. */
public final class k {
    public static final int[] MaterialRadioButton = com.google.android.material.R.styleable.MaterialRadioButton;
    public static final int MaterialRadioButton_useMaterialThemeColors = com.google.android.material.R.styleable.MaterialRadioButton_useMaterialThemeColors;
}
