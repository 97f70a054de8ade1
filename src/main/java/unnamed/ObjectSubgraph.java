package unnamed;

/**
 * A piece of an object graph that hands out some of the graph's objects; the app looks each one up
 * by its own interface (see {@link ServiceLocator8}).
 */
public interface ObjectSubgraph {
}
