package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Adapter with at most one row that mirrors a source adapter. The row appears once the source
 * reaches showThreshold items, and its checkbox appears once the source reaches visibleThreshold.
 */
public class ToggleItemAdapter<T> extends BaseAdapter implements ItemViewBinder<T> {

    /**
     * Callback responsible for handling checked state.
     */
    public static interface CheckedState {
        boolean isChecked();
        void setChecked(boolean checked);
    }

    /**
     * Callback for when the item check state is changed by the user.
     */
    private final CompoundButton.OnCheckedChangeListener checkChangeListener;

    private final int checkBoxId;

    private CheckBox checkBox;

    private final CheckedState checkedState;

    private final BaseAdapter source;

    private final int layoutResId;

    /**
     * The minimum item count of the underlying source before the toggle item is added.
     */
    private final int showThreshold;

    /**
     * The minimum item count of the underlying source before the checkbox is made visible.
     */
    private final int visibleThreshold;

    /**
     * @param checkedState state which determines whether the check item is on.
     * @param layoutResId layout resource which should contain a check box with {@code checkBoxId}
     * @param checkBoxId id of the check box used to toggle the item
     * @param source the adapter of the source list this class is mirroring
     * @param showThreshold the minimum size of the underlying source required before this item is
     * made visible
     * @param visibleThreshold the minimum size of the underlying source before the checkbox is made
     * visible
     */
    public ToggleItemAdapter(CheckedState checkedState, int layoutResId, int checkBoxId,
            BaseAdapter source, int showThreshold, int visibleThreshold) {
        this.checkedState = checkedState;
        this.layoutResId = layoutResId;
        this.checkBoxId = checkBoxId;
        this.source = source;
        this.showThreshold = showThreshold;
        this.visibleThreshold = visibleThreshold;
        // The checkbox can only become visible while the row exists, so visibleThreshold may not
        // be lower than showThreshold.
        Assertions.check(visibleThreshold >= showThreshold);
        checkChangeListener = (cb, isChecked) -> onCheckChanged(cb, isChecked);
    }

    private void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        checkedState.setChecked(isChecked);
    }

    private void onItemClick(View view) {
        // A row click toggles the box only while the box is shown. The listener then passes the
        // new value on to checkedState.
        if (shouldShowCheckBox()) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    /**
     * Checks whether the checkBox should be made visible.
     * @return whether checkBox should be visible
     */
    private boolean shouldShowCheckBox() {
        return source.getCount() >= visibleThreshold;
    }

    private View inflateItemView(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);

        // The layout must contain a CheckBox with checkBoxId. The field keeps only the most
        // recently inflated box, which refreshCheckBox updates.
        checkBox = Preconditions3.checkNotNull((CheckBox) view.findViewById(checkBoxId));
        refreshCheckBox();
        view.setOnClickListener(v -> onItemClick(v));
        return view;
    }

    @Override
    public void bindView(View view, Context context, T item, int position) {}

    @Override
    public boolean isItemEnabled(Context context, T item) {
        return true;
    }

    @Override
    public int getCount() {
        // The count is either one or zero. For example, a showThreshold of 3 with a 2-item source
        // gives 0.
        return source.getCount() >= showThreshold ? 1 : 0;
    }

    @Override
    public T getItem(int position) {
        // The single row stands for no data item, so there is no item and no meaningful id.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return ItemViewBinders.getView(this, position, convertView, parent, parent.getContext());
    }

    @Override
    public View newView(Context context, int position, ViewGroup parent) {
        return inflateItemView(parent);
    }

    /**
     * Updates the checkbox based on the underlying checked state.
     */
    public void refreshCheckBox() {
        // This needs newView to have run first, or the null check fails. The listener is detached
        // while syncing so that loading the stored state is not written back as a user change.
        Preconditions3.checkNotNull(checkBox).setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedState.isChecked());
        checkBox.setOnCheckedChangeListener(checkChangeListener);
        checkBox.setVisibility(shouldShowCheckBox() ? View.VISIBLE : View.GONE);
    }
}
