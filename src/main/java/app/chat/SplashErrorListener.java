package app.chat;

import c.a.b.o;

import com.torvilor.chatonline24.SplashActivity;

/**
 * Error callback bound to one SplashActivity, held strongly.
 */
public final class SplashErrorListener implements o.a_2 {
       public final SplashActivity activity;

       public SplashErrorListener(SplashActivity activity) {
              this.activity = activity;
           }
}
