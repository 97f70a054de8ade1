package unnamed;

import android.view.ViewGroup;

/**
 * Binds one kind of item (T, its class given at construction) to the view holders (VH) that it makes.
 * The adapter asks {@link #matches} whether the binder takes an item, makes holders through
 * {@link #createViewHolder} and binds each item with {@link #bindViewHolder}, handing over a completable
 * that completes when the holder is bound to something else or released; {@link #unbind} lets go of an
 * item. The binders of this app name these steps differently: each step is declared under all its
 * names, each handing on to the next, so that a binder overrides the one it names.
 */
public abstract class BaseItemBinder2<T, VH> {
    private final Class<T> itemClass;

    protected BaseItemBinder2(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    public Class<T> getItemClass() {
        return itemClass;
    }

    /** Whether this binder takes the item; every item of its class by default. */
    public boolean matches(T item) {
        return isBindable(item);
    }

    public boolean isBindable(T item) {
        return canBind(item);
    }

    public boolean canBind(T item) {
        return true;
    }

    /** Whether the item is of this binder's class and the binder takes it. */
    public final boolean accepts(Object item) {
        return itemClass.isInstance(item) && matches(itemClass.cast(item));
    }

    public VH createViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    public VH onCreateViewHolder(ViewGroup parent) {
        throw new UnsupportedOperationException(getClass().getName() + " makes no view holder");
    }

    public void bindViewHolder(VH viewHolder, T item, CompletableAction releaseCompletable) {
        bindItem(viewHolder, item, releaseCompletable);
    }

    public void bindItem(VH viewHolder, T item, CompletableAction releaseCompletable) {
        bind(viewHolder, item, releaseCompletable);
    }

    public void bind(VH viewHolder, T item, CompletableAction releaseCompletable) {
        onBindViewHolder(viewHolder, item, releaseCompletable);
    }

    public void onBindViewHolder(VH viewHolder, T item, CompletableAction releaseCompletable) {
        bindView(viewHolder, item, releaseCompletable);
    }

    public void bindView(VH viewHolder, T item, CompletableAction releaseCompletable) {
    }

    /** Lets go of the item that the holder showed; nothing to do by default. */
    public void unbind(VH viewHolder, T item) {
    }

    /**
     * Gives a binder (made on first use, through its provider) for the items of one class that it
     * matches, so that a directory can pick among binders without making them all.
     */
    public static class BaseFactory<T> {
        private final Class<T> itemClass;
        private final javax.inject.Provider<? extends BaseItemBinder2<T, ?>> provider;
        private BaseItemBinder2<T, ?> binder;

        public BaseFactory(Class<T> itemClass, javax.inject.Provider<? extends BaseItemBinder2<T, ?>> provider) {
            this.itemClass = itemClass;
            this.provider = provider;
        }

        public Class<T> getItemClass() {
            return itemClass;
        }

        /** Whether the binder takes the item: by default every item of the class. */
        public boolean matches(T item) {
            return itemClass.isInstance(item);
        }

        public BaseItemBinder2<T, ?> get() {
            if (binder == null) {
                binder = provider.get();
            }
            return binder;
        }

        public BaseItemBinder2<T, ?> getItemBinder() {
            return get();
        }
    }
}
