package c.a.b;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Stand-in for Volley's Response under its shrunk name: its two callbacks hand on to Volley's own. */
public class o {
    /** Response.Listener: onResponse(T). */
    public interface b_2<T> extends Response.Listener<T> {
    }

    /** Response.ErrorListener: onErrorResponse(VolleyError). */
    public interface a_2 extends Response.ErrorListener {
        @Override
        void onErrorResponse(VolleyError error);
    }
}
