/*
 * A view node that can report its current visibility state.
 */
package unnamed;

public interface VisibilityAware extends ViewNode {
    VisibilityState getVisibility();
}
