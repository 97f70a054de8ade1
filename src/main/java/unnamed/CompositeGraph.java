package unnamed;

/**
 * Combination marker interface extending both a {@link GraphHost} and {@link ScopedGraph}
 */

public interface CompositeGraph extends GraphHost, ScopedGraph {}
