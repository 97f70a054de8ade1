/*
 * Declares a final class with no members, so it serves only as a type.
 */
package unnamed;

public final class EmptyMarker {
}
