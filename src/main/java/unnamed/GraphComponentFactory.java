/*
 * Returns the GraphComponent produced by GraphComponents.create, adding no logic of its own.
 */
package unnamed;

public final class GraphComponentFactory {
    public static GraphComponent create() {
        return GraphComponents.create();
    }
}
