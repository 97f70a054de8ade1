package unnamed;

/**
 * Holds the items that a list shows: each new collection handed to it replaces the last, and the
 * list's adapter shows it. Callers name the hand-over submit, update or emit; the last two read
 * the first.
 */
public interface StateProvider4<T> {

    void submit(ItemList4<T> items);

    default void update(ItemList4<T> items) {
        submit(items);
    }

    default void emit(ItemList4<T> items) {
        submit(items);
    }
}
