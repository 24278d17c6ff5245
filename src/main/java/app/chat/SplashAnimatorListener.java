/*
 * When the splash animation ends, reads the outcome the network listeners stored on SplashActivity
 * and picks the next screen: the content activity with the saved page URL when hasStarted is true,
 * the main activity when it is false.
 */
package app.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torvilor.chatonline24.SplashActivity;

public final class SplashAnimatorListener extends AnimatorListenerAdapter {
       public final SplashActivity activity;

       @Override
       public void onAnimationEnd(Animator animation) {
              Boolean started = activity.hasStarted;
              // hasStarted must already be set by a network listener; if the animation ends first,
              // this throws.
              if (started == null) {
                 throw new NullPointerException();
              }

              if (started) {
                 SplashActivity splash = activity;
                 String info = activity.savedInfo;
                 if (info == null) {
                    throw new NullPointerException();
                 }

                 splash.openContentActivity(info);
              } else {
                 activity.openMainActivity();
              }
           }

       public SplashAnimatorListener(SplashActivity activity) {
              this.activity = activity;
           }
}
