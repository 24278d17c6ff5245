/*
 * Sends a Volley string request whose form fields describe the device and the app: the Android ID,
 * manufacturer and model, current time, language, app name, package name and the SIM check from
 * SplashActivity. The response and errors go to the listeners passed in, and the activity supplies
 * the content resolver and the strings.
 */
package app.chat;

import android.os.Build;
import android.provider.Settings;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.torvilor.chatonline24.R;
import com.torvilor.chatonline24.SplashActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DeviceInfoRequest extends StringRequest {
       public final SplashActivity activity;

       @Override
       public Map<String, String> getParams() {
              // Volley calls this when it builds the request body, so every value is read at send
              // time, not when the request is created.
              Map params = new HashMap();
              String installUuid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
              params.put("install_uuid", installUuid);
              String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
              params.put("deviceName", deviceName);

              // Milliseconds since the epoch, sent as a decimal string.
              String deviceTime = String.valueOf(System.currentTimeMillis());
              params.put("deviseTime", deviceTime);

              Locale locale = Locale.getDefault();
              String language = locale.getLanguage();
              params.put("lang", language);

              String appName = activity.getString(R.string.app_name);
              params.put("name", appName);

              String packageName = activity.getPackageName();
              params.put("packageName", packageName);

              // Sent as the text form of whatever checkSimReady returns.
              params.put("simcard", String.valueOf(SplashActivity.checkSimReady(activity)));

              return params;
           }

       public DeviceInfoRequest(SplashActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
              super(method, url, listener, errorListener);
              this.activity = activity;
           }
}
