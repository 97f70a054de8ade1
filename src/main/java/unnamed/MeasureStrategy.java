/*
 * Two height measurement choices: the tallest attached child, or the current item.
 */
package unnamed;

public enum MeasureStrategy {
    MAX_ATTACHED_CHILD_HEIGHT,
    CURRENT_ITEM_HEIGHT
}
