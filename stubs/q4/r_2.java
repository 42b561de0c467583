/* Stand-in for the service locator of the Google Mobile Ads SDK (not served), under the obfuscated name its callers
   use: only the clock it hands out, whose b() is the current time in milliseconds. */
package q4;

public final class r_2 {
    private static final Clock CLOCK = System::currentTimeMillis;

    private r_2() {
    }

    public static Clock j() {
        return CLOCK;
    }

    public interface Clock {
        long b();
    }
}
