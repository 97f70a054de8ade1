/*
 * Supplies per-corner radii for a clip shape from a Vector3. NONE gives 0 for every corner, and
 * CIRCLE gives each corner the larger of the vector's x and y. Callers pick a constant and ask it
 * for the four radii.
 */
package unnamed;

public enum ClipShape implements CornerRadiusProvider
{
  NONE
  {
    @Override
    public float getTopLeftRadius(Vector3 vector3) {
      return 0.0F;
    }

    @Override
    public float getTopRightRadius(Vector3 vector3) {
      return 0.0F;
    }

    @Override
    public float getBottomLeftRadius(Vector3 vector3) {
      return 0.0F;
    }

    @Override
    public float getBottomRightRadius(Vector3 vector3) {
      return 0.0F;
    }
  },
  /**
   * All four corners get the same radius, so a 40 by 30 vector gives 40 at each corner.
   */
  CIRCLE
  {
    @Override
    public float getTopLeftRadius(Vector3 vector3) {
      return ClipShape.computeCircle(vector3);
    }

    @Override
    public float getTopRightRadius(Vector3 vector3) {
      return ClipShape.computeCircle(vector3);
    }

    @Override
    public float getBottomLeftRadius(Vector3 vector3) {
      return ClipShape.computeCircle(vector3);
    }

    @Override
    public float getBottomRightRadius(Vector3 vector3) {
      return ClipShape.computeCircle(vector3);
    }
  };

  public static int DEFAULT_MODE = 0;
  public static int ALT_MODE = 1;

  static float computeCircle(Vector3 vector3) {
    return ClipShape.maxDimension(vector3);
  }

  private static float maxDimension(Vector3 vector3) {
    return Math.max(vector3.x, vector3.y);
  }
}
