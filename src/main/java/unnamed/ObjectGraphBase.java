package unnamed;

/**
 * The supertype of every object graph (application, user, retained, view, item and card graphs and their
 * subgraphs). A graph's subgraphs are the interfaces that the graph object itself implements, which
 * {@link SubgraphProvider#forGraph} looks up.
 */
public interface ObjectGraphBase {
}
