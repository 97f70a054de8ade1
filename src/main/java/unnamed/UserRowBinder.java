/*
 * Binds a CheckableRow to its view holder. It shows the item's label through the text binder and
 * sets the check mark from the selection store. On a row click it toggles the holder and reports
 * the new state to the store. The click listener is cleared when the release completable
 * completes, so the holder stops reporting clicks for this row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A binder that manages updates to the interface for a checkable list row.
 * <p/>
 * When a click happens on the row, the new checked state is passed to the backing store.
 */
public class UserRowBinder extends BaseItemBinder2<CheckableRow, CheckableRowViewHolder> {

    private final TextViewBinder imageLoader;
    private final CheckableItemCallbacks<LabeledPair> selectionStore;
    private final LayoutInflater inflater;

    public UserRowBinder(TextViewBinder imageLoader, CheckableItemCallbacks<LabeledPair> selectionStore, LayoutInflater inflater) {
        super(CheckableRow.class);
        this.imageLoader = imageLoader;
        this.selectionStore = selectionStore;
        this.inflater = inflater;
    }

    private static void clearCheckListener(CheckableRowViewHolder itemViewHolder) throws Exception {
        itemViewHolder.setOnRowClickListener(null);
    }

    private void onRowClick(CheckableRow rowItem, CheckableRowViewHolder holder, View view) {
        // The value returned by toggleChecked is what the store receives as the checked state.
        updateSelection(rowItem.getItem(), holder.toggleChecked());
    }

    private void updateSelection(LabeledPair item, boolean isChecked) {
        selectionStore.onItemCheckedChanged(item, isChecked);
    }

    @Override
    public void bindViewHolder(CheckableRowViewHolder itemViewHolder,
                               CheckableRow item,
                               CompletableAction releaseCompletable) {
        super.bindViewHolder(itemViewHolder, item, releaseCompletable);

        itemViewHolder.bind(imageLoader, item.getItem().label);
        itemViewHolder.setOnRowClickListener(view -> onRowClick(item, itemViewHolder, view));
        // The checked state is read from the store on every bind rather than kept in the holder.
        itemViewHolder.setChecked(selectionStore.isItemChecked(item.getItem()));
        releaseCompletable.onCompleteRun(() -> clearCheckListener(itemViewHolder));
    }

    @Override
    public CheckableRowViewHolder createViewHolder(ViewGroup parent) {
        return new CheckableRowViewHolder(inflater, parent);
    }

}
