package app.results;

/**
 * Receives the result of an operation.
 */
public interface ResultHolder<R> {
    /**
     * Receives the operation's result, of type R.
     */
    void setResult(R result);
}
