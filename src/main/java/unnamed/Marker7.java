package unnamed;

/**
 * Marks an effect that a screen may emit and its effect handlers take. Declares no members.
 */
public interface Marker7 {
}
