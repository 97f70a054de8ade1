package unnamed;

/**
 * The part of a screen's object graph that its activity joins.
 */
public interface ActivityGraph {
}
