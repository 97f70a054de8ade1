/*
 * Value object for a scale change from fromScale to toScale, with optional levels.
 */
package unnamed;

public class ScaleAnimation {
  public final NullableOptional<Integer> levels;
  public final float fromScale;
  public final float toScale;

  public ScaleAnimation(
      NullableOptional<Integer> levels,
      float fromScale,
      float toScale) {
    this.levels = levels;
    this.fromScale = fromScale;
    this.toScale = toScale;
  }
}
