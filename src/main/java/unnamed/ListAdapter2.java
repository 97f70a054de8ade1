/*
 * List adapter showing PagingConfig rows of one view type, inflated and filled through a
 * BaseItemBinder2 via ItemViewUtils. Row setup happens in populateView, which wires clicks to the
 * action callback; rows leaving the screen are recycled through the same helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class ListAdapter2 extends BaseItemAdapter<PagingConfig> implements AbsListView.RecyclerListener {

	private ItemClickHandler<View, PagingConfig> clickListener;

	private final BaseItemBinder2 itemFactory;
	private final ActionCallback<PagingConfig> itemActionHandler;

	public ListAdapter2(Context context, BaseItemBinder2 itemFactory, ActionCallback<PagingConfig> itemActionHandler) {
		super(context, new ListenerList());
		this.itemFactory = itemFactory;
		this.itemActionHandler = itemActionHandler;
	}

	/**
	 * The lambda passes the row view as v and the clicked view second, so onAction receives the
	 * item and the row.
	 */
	private void onItemClick(final PagingConfig item, final View v, final View view) {
		this.itemActionHandler.onAction(item, v);
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View newView(Context context, int position, ViewGroup parent) {
		return ItemViewUtils.inflate(parent, this.itemFactory);
	}

	@Override
	public void bindView(View view, Context context, PagingConfig item) {
	}

	@Override
	public void populateView(View view, Context context, PagingConfig item, int position) {
		view.setOnClickListener(v -> onItemClick(item, view, v));
		ItemViewUtils.bind(view, this.itemFactory, item, position);
		ItemViewUtils.populate(view, this.itemFactory, item, getCount(), position);

        // The optional listener is invoked each time a row is populated, not when it is tapped.
        if (this.clickListener != null) {
            this.clickListener.onItemClick(view, item, position);
        }
	}

    public void setClickListener(ItemClickHandler<View, PagingConfig> clickListener) {
        this.clickListener = clickListener;
    }

	@Override
	public void onMovedToScrapHeap(View view) {
		ItemViewUtils.recycle(view);
	}
}
