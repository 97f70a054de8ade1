/*
 * Returns what ArticleSummaryDefinitions.graph yields for a proxy created from that class.
 */
package unnamed;

public final class ComposerGraphProvider {
    public static AuthSettingsHolder getGraph() {
        return ArticleSummaryDefinitions.graph.get(ProxyFactory.createProxy(ArticleSummaryDefinitions.class));
    }
}
