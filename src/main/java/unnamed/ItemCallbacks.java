/*
 * Four callbacks, three without arguments and one taking an ItemResult.
 */
package unnamed;

public interface ItemCallbacks {
    void onStart();

    void onComplete();

    void onCancel();

    void onResult(ItemResult result);
}
