package unnamed;

/**
 * A screen's retained object graph, as the view graph that it outlives hands it out.
 */
public interface RetainedSubgraph {
}
