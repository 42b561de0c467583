package app.match;

/**
 * Marks what the home list's adapter is handed by the screen that shows it.
 */
public interface MatchListener {
}
