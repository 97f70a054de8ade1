/*
 * Binds ToggleItem rows to toggle view holders. Each row shows the selection held by the
 * UserSelectionPresenter and writes the user's changes back to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

public class ToggleItemViewBinder extends BaseListAdapter<ToggleItem, ToggleViewHolder> {
    private final Analytics imageLoader;
    private final LayoutInflater inflater;
    private final UserSelectionPresenter settings;

    public ToggleItemViewBinder(Analytics analytics, UserSelectionPresenter userSelectionPresenter, LayoutInflater layoutInflater) {
        super(ToggleItem.class);
        this.imageLoader = analytics;
        this.settings = userSelectionPresenter;
        this.inflater = layoutInflater;
    }

    @Override
    public void bindViewHolder(ToggleViewHolder toggleViewHolder, ToggleItem toggleItem, ReleaseCompletable releaseCompletable) {
        super.bindViewHolder(toggleViewHolder, toggleItem, releaseCompletable);
        // The listener is removed before setChecked. CompoundButton fires its listener on
        // programmatic changes too, so otherwise the bound value would be written straight back
        // through saveToggle.
        toggleViewHolder.setOnCheckedChangeListener(null);
        toggleViewHolder.bind(this.imageLoader, toggleItem.getPair().first);
        toggleViewHolder.setChecked(this.settings.isSelected(toggleItem.getPair()));
        toggleViewHolder.setOnCheckedChangeListener((compoundButton, z) -> onToggleChanged(toggleItem, compoundButton, z));
        // When the binding is released the listener is removed, so a recycled holder cannot change
        // the selection of the item it showed before.
        releaseCompletable.onCompleteRun(() -> clearListener(toggleViewHolder));
    }

    @Override
    public ToggleViewHolder createViewHolder(ViewGroup viewGroup) {
        return new ToggleViewHolder(this.inflater, viewGroup);
    }

    private void onToggleChanged(ToggleItem toggleItem, CompoundButton compoundButton, boolean z) {
        saveToggle(toggleItem.getPair(), z);
    }

    private static void clearListener(ToggleViewHolder toggleViewHolder) throws Exception {
        toggleViewHolder.setOnCheckedChangeListener(null);
    }

    private void saveToggle(LabeledPair labeledPair, boolean z) {
        // Stores the new checked state under the item's pair.
        this.settings.setSelected(HandlerHelper.checkNotNull(labeledPair), z);
    }
}
