/*
 * Final class with no members and no explicit constructor.
 */
package unnamed;

public final class NoOpMarker2 {}
