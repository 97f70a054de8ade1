/*
 * Callback for two kinds of click on an item at a position.
 */
package unnamed;

public interface ViewClickCallback {
    void onFirstClick(ClickableItem item, int position);
    void onSecondClick(ClickableItem item, int position, boolean input);
}
