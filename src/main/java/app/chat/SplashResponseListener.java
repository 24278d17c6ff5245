package app.chat;

import com.android.volley.Response;

import com.torvilor.chatonline24.SplashActivity;

/**
 * Response callback bound to one SplashActivity, held strongly.
 */
public final class SplashResponseListener implements Response.Listener<String> {
       public final SplashActivity activity;

       public void onResponse(String response) {
              // The body is the page URL; an empty body means the app's own screens.
              if (response == null || response.isEmpty()) {
                 activity.hasStarted = false;
              } else {
                 activity.savedInfo = response;
                 activity.hasStarted = true;
              }
           }

       public SplashResponseListener(SplashActivity activity) {
              this.activity = activity;
           }
}
