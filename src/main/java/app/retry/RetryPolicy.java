package app.retry;

/**
 * Decides after each execution of {@link Retry#retry}: {@code null} accepts the result, any other
 * value is the input of the next execution.
 *
 * @param <TInput> the type of the input to the function
 * @param <TResult> the type of the result of the function
 */
public interface RetryPolicy<TInput, TResult> {
	/**
	 * Returning the input unchanged repeats the same execution; only null ends the retries.
	 */
	TInput nextInput(TInput input, TResult result);
}
