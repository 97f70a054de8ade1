package unnamed;

/**
 * A tag on a post's media entity (a user tagged in it). No caller reads a member of it yet.
 */
public interface EntityTag {
}
