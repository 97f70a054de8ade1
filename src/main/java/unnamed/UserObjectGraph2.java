package unnamed;

/**
 * A user's object graph, looked up through {@link UserObjectGraphs}.
 */
public interface UserObjectGraph2 {
}
