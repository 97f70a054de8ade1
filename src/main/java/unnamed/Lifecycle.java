package unnamed;

/**
 * Marks a per-user object that lives as long as its user's session, as the timeline database
 * helper does. It has no members: nothing calls the helper through it.
 */
public interface Lifecycle {
}
