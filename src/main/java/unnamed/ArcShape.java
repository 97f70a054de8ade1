/*
 * Overrides a with two calls on the given path, both scaled by radiusMultiplier times radius.
 */
package unnamed;

public class ArcShape extends lq7 {
    float lastSweep = -1;

    @Override
    public void a(viz path, float sweep, float radius, float radiusMultiplier) {
        path.o(
                0,
                radiusMultiplier * radius,
                180,
                180 - sweep);
        // Since sin(90 - sweep) equals cos(sweep), the point is (sin, cos) of sweep times the
        // scaled radius; sweep 90 gives (scaled radius, 0).
        path.m(
                (float) (Math.sin(Math.toRadians(sweep)) * radiusMultiplier * radius),
                (float) (Math.sin(Math.toRadians(90 - sweep)) * radiusMultiplier * radius));
    }
}
