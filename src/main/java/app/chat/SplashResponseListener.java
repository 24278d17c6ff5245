package app.chat;

import c.a.b.o;

import com.torvilor.chatonline24.SplashActivity;

/**
 * Response callback bound to one SplashActivity, held strongly.
 */
public final class SplashResponseListener<T> implements o.b_2<String> {
       public final SplashActivity activity;

       public void onResponse(String response) {
           }

       public SplashResponseListener(SplashActivity activity) {
              this.activity = activity;
           }
}
