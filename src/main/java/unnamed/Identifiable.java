package unnamed;

/**
 * Something that the app tells apart by a numeric id: a user, a post, a cached user.
 */
public interface Identifiable {
    long getId();
}
