package unnamed;

/**
 * A value whose equals and hashCode compare its content, so that it can key a map or stand in a set.
 */
public interface Hashable {
}
