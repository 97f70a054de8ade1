/*
 * Immutable view value wrapping a single long.
 */
package unnamed;

public class LongValueHolder implements ViewBase {
  public final long value;

  public LongValueHolder(long value) {
    this.value = value;
  }
}
