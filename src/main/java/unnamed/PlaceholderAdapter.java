/*
 * Implements ViewBase with an empty body and adds no members.
 */
package unnamed;

public class PlaceholderAdapter implements ViewBase {
}
