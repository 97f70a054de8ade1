/*
 * Event that carries a ConfigItem. The builder holds the config and create passes it with the
 * fixed type code to the base class, after which the constructor exposes it as graph.
 */
package unnamed;

public final class RetainedGraph extends EventBase implements EventBase.Listener {
    protected RetainedGraph(RetainedGraph.Builder builder, int properties) {
        super(builder, properties);
        this.graph = builder.graphSource;
    }

    public final ConfigItem graph;

    public static final class Builder
            extends EventBase.Builder<RetainedGraph, RetainedGraph.Builder> {
        public Builder(final ConfigItem config) {
            this.graphSource = config;
        }

        final ConfigItem graphSource;

        @Override
        protected RetainedGraph create() {
            // 29 is the fixed type code handed to the base class.
            return new RetainedGraph(this, 29);
        }
    }
}
