/*
 * Final class with no members or behavior.
 */
package unnamed;

public final class PlaceholderHolder3 {
}
