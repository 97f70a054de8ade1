/*
 * Static factory that returns the Graph built by GraphFactory.navigationV2().
 */
package unnamed;

public final class ObjectGraphProvider4 {
    public static Graph createGraph() {
        return GraphFactory.navigationV2();
    }
}
