package b.b.p;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** Stand-in for AppCompat's AppCompatRadioButton under its shrunk name. */
public class r extends AppCompatRadioButton {
    public r(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
