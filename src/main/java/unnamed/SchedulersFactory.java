/*
 * Returns the graph from GraphSource.get on each call.
 */
package unnamed;

public final class SchedulersFactory {
    public static Graph create() {
        return GraphSource.get();
    }
}
