package app.ads.internal;

import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.w6_2;

/**
 * A future that also serves as a response listener; each response completes it.
 */
final class ResultFuture<T> extends rn<T> implements w6_2<T>
{
    public final void a(final T value) {
        super.b(value);
    }
}
