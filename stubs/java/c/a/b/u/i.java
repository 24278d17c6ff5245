package c.a.b.u;

import c.a.b.o;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/** Stand-in for Volley's StringRequest under its shrunk name; c() supplies the POST parameters. */
public class i extends StringRequest {
    public i(int method, String url, o.b_2<String> listener, o.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    public Map<String, String> c() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return c();
    }
}
