package unnamed;

/**
 * Told how a list's items changed, as a RecyclerView adapter's observer is.
 */
public interface ItemChangeObserver {
    void onDataSetChanged();

    void onItemRangeInserted(int positionStart, int itemCount);

    void onItemRangeRemoved(int positionStart, int itemCount);

    void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    void onItemMoved(int fromPosition, int toPosition);

    void onItemInserted(int position);

    void onItemRemoved(int position);
}
