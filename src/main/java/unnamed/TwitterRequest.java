package unnamed;

/**
 * A user as the API's results give it: the user ({@link TwitterUser}), or a placeholder for one
 * that can't be shown ({@link UserUnavailable}). {@link UserResultAdapter} reads either by its type
 * name.
 */
public interface TwitterRequest {
}
