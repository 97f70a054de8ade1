/*
 * Adapts fine-grained item change events to a plain BaseAdapter, which has no range notifications.
 * Every callback therefore ignores its positions and counts and triggers a full refresh through
 * notifyDataSetChanged.
 */
package unnamed;

import android.widget.BaseAdapter;

/**
 * Forwards every change notification to the adapter as a full data set change.
 */
public class BaseAdapterNotifier implements ItemChangeObserver {

	/**
	 * The constructor does not check this, so a null adapter makes every callback throw
	 * NullPointerException.
	 */
	private final BaseAdapter adapter;

	public BaseAdapterNotifier(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onDataSetChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemRangeInserted(int positionStart, int itemCount) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemRangeRemoved(int positionStart, int itemCount) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemMoved(int fromPosition, int toPosition) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemInserted(int position) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemRemoved(int position) {
		adapter.notifyDataSetChanged();
	}
}
