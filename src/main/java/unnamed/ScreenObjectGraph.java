package unnamed;

/**
 * A screen's object graph.
 */
public interface ScreenObjectGraph {
}
