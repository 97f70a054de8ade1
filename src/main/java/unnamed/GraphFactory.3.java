/*
 * Returns the component graph from GraphBindings, without a null check.
 */
package unnamed;

public final class GraphFactory {
    public static ComponentGraph create() {
        return GraphBindings.provideGraph();
    }
}
