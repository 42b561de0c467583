package app.ads.internal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.zm;

/**
 * Logs a URL load failure and completes the waiting future with null.
 */
final class UrlLoadErrorListener implements Response.ErrorListener
{
    private final String url;
    private final ResultFuture listener;

    UrlLoadErrorListener(final RequestContext requestContext, final String url, final ResultFuture listener) {
        this.url = url;
        this.listener = listener;
    }

    public final void onErrorResponse(final VolleyError od) {
        final String url = this.url;
        final String string = od.toString();
        // The capacity is 20 for the prefix plus 1 for the newline, plus the lengths of the URL
        // and error.
        final StringBuilder sb = new StringBuilder(21 + String.valueOf(url).length() + String.valueOf(string).length());
        sb.append("Failed to load URL: ");
        sb.append(url);
        sb.append("\n");
        sb.append(string);
        zm.i(sb.toString());
        // Callers receive null rather than an exception on failure.
        this.listener.onResponse(null);
    }
}
