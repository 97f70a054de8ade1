/*
 * Observer with one callback for an added item and one for a removed item.
 */
package unnamed;

public interface ListObserver<S> {

    void onAdded(S item);

    void onRemoved(S item);
}
