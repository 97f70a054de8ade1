package unnamed;

/**
 * A part of a screen's object graph that the screen graphs join; no caller reads a member of it.
 */
public interface ViewSubgraph {
}
