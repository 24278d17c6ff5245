/*
 * On any Volley error, marks the splash as not started, so when the animation ends
 * SplashAnimatorListener opens the main activity instead of the content page.
 */
package app.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.torvilor.chatonline24.SplashActivity;

public final class SplashErrorListener implements Response.ErrorListener {
       public final SplashActivity activity;

       public SplashErrorListener(SplashActivity activity) {
              this.activity = activity;
           }

       // No answer: the app's own screens.
       public void onErrorResponse(VolleyError error) {
              activity.hasStarted = false;
           }
}
