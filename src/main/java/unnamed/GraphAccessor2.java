/*
 * Static accessor that returns the Graph from PreviewGraphs.create().
 */
package unnamed;

public final class GraphAccessor2 {

    public static Graph getGraph() {
        return PreviewGraphs.create();
    }
}
