/*
 * When the loader animation ends, opens the cards screen through LoaderActivity.startCardsFrom for
 * the activity given at construction. A cancelled animator also reports its end, so this runs
 * after a cancel too.
 */
package app.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torvilor.chatonline24.LoaderActivity;

public final class LoaderAnimatorListener extends AnimatorListenerAdapter {
       public final LoaderActivity activity;

       @Override
       public void onAnimationEnd(Animator animation) {
              LoaderActivity.startCardsFrom(activity);
           }

       public LoaderAnimatorListener(LoaderActivity activity) {
              this.activity = activity;
           }
}
