/*
 * Volley listener that completes the inherited rn future by passing each response, null included,
 * to rn.b.
 */
package app.ads.internal;

import com.android.volley.Response;
import com.google.android.gms.internal.ads.rn;

final class ResultFuture<T> extends rn<T> implements Response.Listener<T>
{
    public final void onResponse(final T value) {
        super.b(value);
    }
}
