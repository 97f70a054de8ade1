/*
 * Receives each kind of change to items shown by a BaseItemBinder2, and every call passes the
 * binder. All calls but removal by position also carry the affected view holder; removal by
 * position carries only an index.
 */
package unnamed;

public interface ItemChangeListener3<T> {

    void onUpdate(BaseItemBinder2<? extends T, HeldViewHolder> itemBinder, HeldViewHolder holder, T newItem);
    void onMove(BaseItemBinder2<? extends T, HeldViewHolder> itemBinder, HeldViewHolder holder, int destination);
    void onAppend(BaseItemBinder2<? extends T, HeldViewHolder> itemBinder, HeldViewHolder holder, T newItem);

    void onReplace(BaseItemBinder2<? extends T, HeldViewHolder> itemBinder, HeldViewHolder holder, T newItem);
    void onRemove(BaseItemBinder2<? extends T, HeldViewHolder> itemBinder, HeldViewHolder holder);
    void onRemoveAt(BaseItemBinder2<? extends T, HeldViewHolder> itemBinder, int position);
    void onInsertAt(BaseItemBinder2<? extends T, HeldViewHolder> itemBinder, HeldViewHolder holder, T item, int position);
}
