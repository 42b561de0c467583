/*
 * Volley string request that can carry a fixed body and header map, and that also reports each
 * delivered response to a tm listener. A null body or null headers fall back to StringRequest's
 * own defaults.
 */
package app.ads.internal;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.internal.ads.tm;

import java.util.Map;

final class BodyRequest extends StringRequest
{
    private final byte[] body;
    /**
     * Raw Map that getHeaders returns unchecked as Map<String, String>, so its keys and values
     * must be strings.
     */
    private final Map headers;
    private final tm responseListener;

    BodyRequest(final RequestContext requestContext, final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener, final byte[] body, final Map headers, final tm responseListener) {
        super(method, url, listener, errorListener);
        this.body = body;
        this.headers = headers;
        this.responseListener = responseListener;
    }

    public final byte[] getBody() throws AuthFailureError {
        final byte[] body = this.body;
        if (body == null) {
            return super.getBody();
        }
        return body;
    }

    public final Map<String, String> getHeaders() throws AuthFailureError {
        final Map headers = this.headers;
        if (headers == null) {
            return super.getHeaders();
        }
        return headers;
    }

    /**
     * The tm listener's q gets the string first; super.deliverResponse then passes it to the
     * Response.Listener given to the constructor.
     */
    protected final void deliverResponse(final String s) {
        this.responseListener.q(s);
        super.deliverResponse(s);
    }
}
