/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): logs, under a
   label, the failure of a background future. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public final class ln {
    public static void a(sw1<?> future, String label) {
        if (future instanceof CompletableFuture) {
            ((CompletableFuture<?>) future).whenComplete((value, failure) -> {
                if (failure != null) {
                    zm.c(label, failure);
                }
            });
        }
    }
}
