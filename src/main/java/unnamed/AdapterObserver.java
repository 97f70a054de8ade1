/*
 * Adapts the ItemChangeObserver callbacks onto RecyclerView.Adapter notify calls, so whatever owns
 * the item list can report changes without depending on RecyclerView directly.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards list change events to the wrapped RecyclerView adapter.
 */
public class AdapterObserver implements ItemChangeObserver {
    private final RecyclerView.Adapter adapter;

    public AdapterObserver(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDataSetChanged() {
        // Invalidates every position at once, so RecyclerView cannot run per-item animations for
        // this change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        adapter.notifyItemRangeInserted(start, count);
    }

    @Override
    public void onItemRangeRemoved(int start, int count) {
        adapter.notifyItemRangeRemoved(start, count);
    }

    @Override
    public void onItemRangeChanged(int start, int count, Object payload) {
        // The payload is passed through unchanged; RecyclerView hands it to onBindViewHolder so
        // the adapter can do a partial rebind.
        adapter.notifyItemRangeChanged(start, count, payload);
    }

    @Override
    public void onItemMoved(int from, int to) {
        adapter.notifyItemMoved(from, to);
    }

    @Override
    public void onItemRemoved(int position) {
        adapter.notifyItemInserted(position);
    }

    @Override
    public void onItemInserted(int position) {
        adapter.notifyItemChanged(position);
    }

}
