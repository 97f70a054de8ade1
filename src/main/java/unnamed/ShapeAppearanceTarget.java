package unnamed;

/**
 * A target that can have its {@link ShapeAppearance} changed.
 */
public interface ShapeAppearanceTarget {

  /** Sets the {@link ShapeAppearance}. */
  void setShapeAppearanceModel(ShapeAppearance shapeAppearance);
}
