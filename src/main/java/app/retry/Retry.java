package app.retry;

public final class Retry {

	/**
	 * <p>Retry the specified {@code INPUT} to the specified {@code action}.
	 * If the execution was unsuccessful based on the specified {@code policy}.</p>
	 *
	 * @param count maximum number of executions
	 * @param input the function argument
	 * @param action the action to be executed
	 * @param policy the policy for a retry
	 * @return the action result
	 * @param <TInput> the type of the {@code INPUT} to the function
	 * @param <TResult> the type of the result of the function
	 * @param <TException> the type of the {@link Throwable} that
	 *  might be thrown by {@link ThrowingFunction#apply}
	 * @throws TException if an error occurs while executing this function
	 */
	public static <TInput, TResult, TException extends Throwable> TResult retry(final int count, final TInput input,
																				final ThrowingFunction<TInput, TResult, TException> action,
																				final RetryPolicy<TInput, TResult> policy) throws TException {
		// With a count below 1, the action runs exactly once and the policy is never asked.
		if (count < 1) {
			return action.apply(input);
		}
		TInput request = input;
		TResult result;
		// A count of 3 gives maxRetries 2, so the loop runs at most 3 times in all.
		final int maxRetries = count - 1;
		int retries = maxRetries;
		do {
			result = action.apply(request);
			// The policy returns null to accept the result, or the input for the next attempt.
			request = policy.nextInput(request, result);
			if (request == null) {
				return result;
			}
		} while (--retries >= 0);
		// Returns the result on the last failed execution.
		return result;
	}
}
