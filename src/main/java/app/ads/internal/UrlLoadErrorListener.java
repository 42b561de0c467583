/*
 * Volley error listener that logs the failed URL with the error text, then completes the given
 * ResultFuture with null, so a failed load shows up as a null result.
 */
package app.ads.internal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.zm;

final class UrlLoadErrorListener implements Response.ErrorListener
{
    private final String url;
    private final ResultFuture listener;

    UrlLoadErrorListener(final RequestContext requestContext, final String url, final ResultFuture listener) {
        this.url = url;
        this.listener = listener;
    }

    public final void onErrorResponse(final VolleyError error) {
        zm.i("Failed to load URL: " + this.url + "\n" + error.toString());
        this.listener.onResponse(null);
    }
}
