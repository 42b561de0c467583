package app.api;

/**
 * The result of an API call that arrives later.
 */
public abstract class PendingResult<R extends Result> {
    /** Blocks until the result is set, then returns it. */
    public abstract R await();
}
