/*
 * Subclass of re that adds no members, so all its behavior comes from re.
 */
package unnamed;

public final class ViewStateHolder extends re {
}
