package unnamed;

/**
 * A user's request graph, looked up through {@link ScopedRequestProvider}.
 */
public interface UserRequestScope {
}
