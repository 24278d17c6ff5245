/*
 * Copies each frame of a value animator into the loader screen's rounded progress bar, looking the
 * bar up through the activity's view cache on every update.
 */
package app.chat;

import android.animation.ValueAnimator;

import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.torvilor.chatonline24.LoaderActivity;

/** Puts each animated value into the loader's progress bar. */
public final class LoaderProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoaderActivity activity;

    public LoaderProgressListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RoundedHorizontalProgressBar progress = (RoundedHorizontalProgressBar) activity.findCachedViewById(ViewIds.progress);
        // The cast needs an int animator, such as one from ValueAnimator.ofInt; a float animator
        // would throw ClassCastException here.
        progress.setProgress((Integer) animation.getAnimatedValue());
    }
}
