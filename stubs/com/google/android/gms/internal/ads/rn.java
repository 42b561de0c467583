/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): a future that
   its owner completes with b(value). */
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class rn<T> extends CompletableFuture<T> implements sw1<T> {
    public boolean b(T value) {
        return complete(value);
    }
}
