package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards list change events to the wrapped RecyclerView adapter.
 */
public class AdapterObserver implements ItemChangeObserver {
    /**
     * Every event is passed to this adapter unchanged, with no range checks, merging or batching.
     */
    private final RecyclerView.h adapter;

    public AdapterObserver(RecyclerView.h adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDataSetChanged() {
        adapter.w();
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        adapter.C(start, count);
    }

    @Override
    public void onItemRangeRemoved(int start, int count) {
        adapter.D(start, count);
    }

    @Override
    public void onItemRangeChanged(int start, int count, Object payload) {
        adapter.B(start, count, payload);
    }

    @Override
    public void onItemMoved(int from, int to) {
        // The source and target positions are passed in the same order they arrive.
        adapter.A(from, to);
    }

    @Override
    public void onItemRemoved(int position) {
        adapter.z(position);
    }

    @Override
    public void onItemInserted(int position) {
        adapter.x(position);
    }

}
