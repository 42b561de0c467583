package app.common;

/**
 * Argument checks of the API entry points.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException with message when reference is null. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        // Returns the reference, so a check can wrap an assignment in one expression.
        return reference;
    }
}
