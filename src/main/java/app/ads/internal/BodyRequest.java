package app.ads.internal;

import com.google.android.gms.internal.ads.rk2;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.w6_2;
import com.google.android.gms.internal.ads.x7_2;
import com.google.android.gms.internal.ads.yx;

import java.util.Map;

/**
 * A request that can carry its own body and headers and passes the response string on to
 * responseListener.
 */
final class BodyRequest extends yx
{
    private final byte[] body;
    private final Map headers;
    private final tm responseListener;

    BodyRequest(final RequestContext requestContext, final int method, final String url, final w6_2 listener, final x7_2 errorListener, final byte[] body, final Map headers, final tm responseListener) {
        super(method, url, listener, errorListener);
        this.body = body;
        this.headers = headers;
        this.responseListener = responseListener;
    }

    /**
     * With a null body the request falls back to the superclass body.
     */
    public final byte[] K() throws rk2 {
        final byte[] body = this.body;
        if (body == null) {
            return super.K();
        }
        return body;
    }

    /**
     * With null headers the superclass headers are used.
     */
    public final Map<String, String> d() throws rk2 {
        final Map headers = this.headers;
        if (headers == null) {
            return super.d();
        }
        return headers;
    }

    protected final void S(final String s) {
        // The extra listener is told first, then normal delivery continues.
        this.responseListener.q(s);
        super.S(s);
    }

    protected final void A(Object o) {
        // The cast assumes responses of this request are always strings.
        S((String)o);
    }
}
