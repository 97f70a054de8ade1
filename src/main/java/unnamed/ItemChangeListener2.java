/*
 * Callback contract with one method each for an added item, a removed item and a clear.
 */
package unnamed;

public interface ItemChangeListener2 {
    void onItemAdded(AddedItem item);

    void onItemRemoved(RemovedItem item);

    void onClear();
}
