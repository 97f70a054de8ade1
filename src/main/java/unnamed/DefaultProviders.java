/*
 * Returns the graph built by DefaultGraphs.create with no further work.
 */
package unnamed;

public final class DefaultProviders {

    public static Graph createDefault() {
        return DefaultGraphs.create();
    }
}
