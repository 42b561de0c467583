package constants;

/**
 * Values of the live-match feed.
 */
public final class MatchConstants {

    /** current_inning while the first innings is played. */
    public static final String FIRST_INNING = "1";

    /**
     * Holds constants only, so it is never instantiated.
     */
    private MatchConstants() {
    }
}
