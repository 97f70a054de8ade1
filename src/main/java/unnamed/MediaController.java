/*
 * Abstract holder of a value of type S that declares playback-style operations and routes both
 * string-binding helpers into the single abstract bindStrings method.
 */
package unnamed;

public abstract class MediaController<S> {
  public final S value;

  protected MediaController(S value) {
    this.value = value;
  }

  public abstract void reset();

  public abstract long getPosition();

  public abstract long getLength();

  public abstract void setLooping(boolean doLoop);

  /**
   * Binds a query with no arguments by passing a null argument array.
   */
  public int bindString(String string) {
    return bindStrings(string, null);
  }

  public int bindArgs(String query, Object... args) {
    // The inner arguments must be converted into Strings before binding.
    return bindStrings(query, args == null ? null : MapChecks.toStringArray(args));
  }

  public abstract int bindStrings(String query, String... args);
}
