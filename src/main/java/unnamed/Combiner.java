/*
 * Merges a result value into an input and returns the input type.
 */
package unnamed;

public interface Combiner<TInput, TResult> {
	TInput combine(TInput inputVal, TResult resultVal);
}
