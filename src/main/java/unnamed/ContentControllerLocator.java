/*
 * Fetches the ContentControllerHolder subgraph from the graph returned by AppGraphHolder.get().
 */
package unnamed;

public final class ContentControllerLocator {
    public static ContentControllerHolder locate() {
        return AppGraphHolder.get().getSubgraph(ContentControllerHolder.class);
    }
}
