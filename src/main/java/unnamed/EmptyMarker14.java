/*
 * Declares an empty final class that has no members or behaviour of its own.
 */
package unnamed;

public final class EmptyMarker14 {}
