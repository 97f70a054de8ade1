/*
 * Returns whatever GraphFactory.create produces, adding no logic of its own.
 */
package unnamed;

public final class GraphProvider {
    public static Graph provide() {
        return GraphFactory.create();
    }
}
