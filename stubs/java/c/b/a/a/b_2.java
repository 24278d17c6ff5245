package c.b.a.a;

/** Stand-in for Material's R.attr under its shrunk name: the entries ThemedRadioButton reads. */
public final class b_2 {
    public static final int radioButtonStyle = com.google.android.material.R.attr.radioButtonStyle;
    public static final int colorControlActivated = com.google.android.material.R.attr.colorControlActivated;
    public static final int colorOnSurface = com.google.android.material.R.attr.colorOnSurface;
    public static final int colorSurface = com.google.android.material.R.attr.colorSurface;
}
