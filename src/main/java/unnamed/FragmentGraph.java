package unnamed;

/**
 * The part of a screen's object graph that its fragment joins.
 */
public interface FragmentGraph {
}
