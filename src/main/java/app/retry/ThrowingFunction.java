package app.retry;

/**
 * Represents a function that accepts one argument and produces a result and possibly throws an exception.
 * <p>
 * This is a functional interface whose functional method is {@link #apply(Object)}
 *
 *
 * @param <TInput> the type of the input to the function
 * @param <TResult> the type of the result of the function
 * @param <TException> the type of the exception that might be thrown by {@link #apply}
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
	/**
	 * Applies this function to the given argument.
	 *
	 * @param input the function argument
	 * @return the function result
	 * @throws TException if an error occurs while executing this function
	 */
	TResult apply(TInput input) throws TException;
}
