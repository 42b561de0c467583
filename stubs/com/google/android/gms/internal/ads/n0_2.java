/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): its flag
   definitions. The SDK's flag service is not here, so each flag holds its default value. */
package com.google.android.gms.internal.ads;

public final class n0_2 {
    /** Record the display cutout. */
    public static final Flag<Boolean> L0 = new Flag<>(true);
    /** Check for multi-window mode. */
    public static final Flag<Boolean> t3 = new Flag<>(true);
    /** Ask the platform for multi-window mode instead of comparing sizes. */
    public static final Flag<Boolean> v3 = new Flag<>(false);
    /** Size tolerance of the multi-window comparison, in dp. */
    public static final Flag<Integer> s3 = new Flag<>(10);

    public static final class Flag<T> {
        private final T value;

        public Flag(T value) {
            this.value = value;
        }

        public T a() {
            return value;
        }
    }
}
