package unnamed;

/**
 * A holder of the signed-in user's Session (SessionHolder keeps it as its session field).
 */
public interface SessionAware {
}
