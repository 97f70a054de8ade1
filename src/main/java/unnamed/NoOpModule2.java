/*
 * Declares a package-private final class that implements PlaceholderMarker2 and has no members.
 */
package unnamed;

final class NoOpModule2 implements PlaceholderMarker2 {
}
