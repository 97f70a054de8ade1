/*
 * Single-method contract for anything that can report its Source.
 */
package unnamed;

public interface SurfaceProvider {
    Source getSource();
}
