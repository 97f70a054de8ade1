package unnamed;

/**
 * The app graph's part for metrics: the one metrics registry.
 */
public interface MetricsObjectSubgraph {

    static MetricsObjectSubgraph get() {
        return ServiceLocator8.get().getSubgraph(MetricsObjectSubgraph.class);
    }

    MetricsRegistry getMetricsRegistry();
}
