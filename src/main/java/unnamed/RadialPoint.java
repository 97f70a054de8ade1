package unnamed;

public final class RadialPoint extends BasePoint {

    private final float radius;

    RadialPoint(float x, float y, float radius) {
        super(x, y);
        this.radius = radius;
    }

    /**
     * Checks whether the given position lies within the tolerance of this point and whether the
     * tolerance is close to this point's radius.
     *
     * @param tolerance Maximum distance on each axis, also compared to the radius
     * @param y Vertical position
     * @param x Horizontal position
     * @return True if in a touchable zone
     */
    boolean isTouchInside(float tolerance, float y, float x)
    {
        // The two axes are checked separately, so the accepted zone is a square, not a circle.
        float absoluteY = Math.abs(y - getY());
        if (absoluteY <= tolerance) {
            float absoluteX = Math.abs(x - getX());
            if (absoluteX <= tolerance) {
                float radiusDelta = Math.abs(tolerance - radius);
                // Example: radius 10 and tolerance 15 give a delta of 5, which passes. Radius 0.5
                // and tolerance 3 give 2.5, which fails both tests.
                return (radiusDelta <= 1) || radiusDelta <= radius;
            }
        }
        return false;
    }

    RadialPoint midpointWith(float y, float x, float radius)
    {
        // Takes y before x but passes x first to the constructor. The radius is averaged too.
        return new RadialPoint((getX() + x) / 2, (getY() + y) / 2, (this.radius + radius) / 2);
    }
}
