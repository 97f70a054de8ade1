/*
 * Implements ViewBase and adds no members of its own.
 */
package unnamed;

public class DefaultMarker implements ViewBase {
}
