/*
 * Single-method contract reporting whether an implementing object is active.
 */
package unnamed;

public interface Flaggable {
    boolean isActive();
}
