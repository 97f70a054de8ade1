/*
 * Shows one theme option row and applies that option when the row is clicked. bind sets the
 * delegate's label, makes the delegate visible only for the selected index and stores the view
 * mode. A click then records the adapter position on the shared state item, resets it, shows the
 * delegate and hands the matching enum value to DarkModeManager along with this holder.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemViewHolder<TSP extends ScreenState2> extends RecyclerView.ViewHolder implements
        Refreshable4 {
    protected final ViewHolderParent viewDelegate;
    protected final TSP item;
    /**
     * Starts as STATE, so a click before any bind applies a dark-mode state.
     */
    protected ThemeOptionsAdapter.ViewMode displayMode = ThemeOptionsAdapter.ViewMode.STATE;

    protected BaseItemViewHolder(View view, ViewHolderParent viewDelegate, TSP item,
                                 DarkModeManager themeManager) {
        super(view);
        this.viewDelegate = viewDelegate;
        this.item = item;
        // The cast runs once, in the constructor, so a view whose context is not an Activity
        // throws ClassCastException here.
        final Activity context = (Activity) view.getContext();
        view.setOnClickListener(v -> handleItemClick(item, themeManager, context, v));
    }

    private void triggerClick(View v) {
        // Lets a click on the delegate's control run the click listener of the delegate's view.
        viewDelegate.getView().callOnClick();
    }

    private void handleItemClick(final ScreenState2 item, final DarkModeManager themeManager,
                                 final Activity activity, final View v) {
        // getAdapterPosition() indexes the enum values, so it must fall within that enum's range or the lookup
        // throws.
        if (displayMode == ThemeOptionsAdapter.ViewMode.APPEARANCE) {
            item.onAppearanceChanged(this.getAdapterPosition());
            item.reset();
            this.viewDelegate.setVisible(true);
            themeManager.applyAppearance(
                    activity,
                    AppearanceSettings.Appearance.values()[getAdapterPosition()],
                    this
            );
        } else if (displayMode == ThemeOptionsAdapter.ViewMode.STATE) {
            item.onStateChanged(this.getAdapterPosition());
            item.resetState();
            this.viewDelegate.setVisible(true);
            themeManager.applyDarkModeState(
                    activity,
                    DarkModeSettings.State.values()[getAdapterPosition()],
                    this
            );
        }
    }

    public void bind(ThemeOption item, int position, ThemeOptionsAdapter.ViewMode viewMode) {
        viewDelegate.setLabel(item.getLabel());
        // Example: with getSelectedIndex() returning 2, only the row bound at position 2 is set
        // visible, and every other row is hidden.
        viewDelegate.setVisible(item.getSelectedIndex() == position);
        viewDelegate.setClickListener(this::triggerClick);
        displayMode = viewMode;
    }

    public void unbind() {
        viewDelegate.setVisible(false);
    }
}
