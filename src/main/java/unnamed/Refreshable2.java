/*
 * Callback with a single argument-free refresh() method that returns nothing.
 */
package unnamed;

public interface Refreshable2 {
    void refresh();
}
