/*
 * A final class with no members, so it carries no state or behaviour.
 */
package unnamed;

public final class FinalPlaceholder {
}
