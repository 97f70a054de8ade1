/*
 * Fetches the ScopedComponent from the graph that AppGraphHolder holds.
 */
package unnamed;

public final class ComponentLocator {
    public static ScopedComponent locateComponent() {
        return AppGraphHolder.get().getComponent(ScopedComponent.class);
    }
}
