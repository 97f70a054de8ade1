package unnamed;

/** Callback that receives a single value. */
public interface ResultCallback7<T> {
  /**
   * Nothing in the signature rules out a null result.
   */
  void accept(T result);
}
