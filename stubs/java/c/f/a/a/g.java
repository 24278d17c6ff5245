package c.f.a.a;

import android.view.animation.Interpolator;

/** Stand-in for CardStackView's SwipeAnimationSetting under its shrunk name: how a swipe runs. */
public class g {
    public final b_2 direction;
    public final int duration;
    public final Interpolator interpolator;

    /** The last argument is unused (callers pass null). */
    public g(b_2 direction, int duration, Interpolator interpolator, Object unused) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
