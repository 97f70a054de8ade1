package unnamed;

/**
 * The binders of a list's items (T): each kind of item has a view type, and each view type a binder.
 * The adapter asks for an item's view type, and for the binder of a view type to make and bind its
 * holders. The directories of this app name these steps differently: each is declared under all its
 * names, each handing on to the next, so that a directory overrides the one it names.
 */
public abstract class DmSearchAdapterSpec<T> {

    public int getViewType(T item) {
        return getBinderType(item);
    }

    public int getBinderType(T item) {
        throw new UnsupportedOperationException(getClass().getName() + " gives no view types");
    }

    public BaseItemBinder2<? extends T, ?> getItemBinder(int viewType) {
        return getBinder(viewType);
    }

    public BaseItemBinder2<? extends T, ?> getBinder(int viewType) {
        throw new UnsupportedOperationException(getClass().getName() + " gives no binders");
    }

    /** The binder for the item: the one of its view type. */
    public BaseItemBinder2<? extends T, ?> getItemBinder(T item) {
        return getItemBinder(getViewType(item));
    }

    public int getViewTypeCount() {
        return getBinderCount();
    }

    public int getBinderCount() {
        return 0;
    }
}
