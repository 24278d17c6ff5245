package c.b.a.a;

/** Stand-in for Material's R.style under its shrunk name. */
public final class j {
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = com.google.android.material.R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
}
