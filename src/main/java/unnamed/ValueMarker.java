package unnamed;

/**
 * Marks a value object. Declares no members.
 */
public interface ValueMarker {
}
