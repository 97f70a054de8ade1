/*
 * Recycler row holding a pill toggle button: create inflates the row layout, and bind sets the
 * label, a column-dependent text size and the checked state. Click handling and later check
 * changes go straight to the button.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.ui.widget.PillToggleButton;

public class PillToggleViewHolder extends RecyclerView.ViewHolder {
    private final View itemView;
    private final PillToggleButton toggleButton;

    public PillToggleViewHolder(final View itemView) {
        super(itemView);
        toggleButton = (PillToggleButton) CastUtils.cast(itemView.findViewById(ViewIds.pill_toggle_button));
        this.itemView = itemView;
    }

    public static PillToggleViewHolder create(final LayoutInflater inflater,
            final ViewGroup parent) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        return new PillToggleViewHolder(inflater.inflate(Layouts.pill_toggle_item, parent, false));
    }

    private void updateTextSize(int numColumns) {
        Resources res = itemView.getResources();
        // One column uses the single-column size, two or more the multi-column size; zero or
        // negative counts leave the size unchanged.
        if (numColumns == 1) {
            float px = res.getDimension(Dimens.pill_text_size_single_column);
            // The pixel dimension is divided by density, e.g. 42px at density 3.0 gives 14, and
            // passed with unit code 2.
            toggleButton.setTextSize(2, px / res.getDisplayMetrics().density);
        } else if (numColumns >= 2) {
            float px = res.getDimension(Dimens.pill_text_size_multi_column);
            toggleButton.setTextSize(2, px / res.getDisplayMetrics().density);
        }
    }

    public void bind(final TextViewBinder textViewBinder, final PillToggleItem config) {
        textViewBinder.bind(toggleButton, config.pill.label);
        updateTextSize(config.columnCount);
        setChecked(config.checked);
    }

    public View getRootView() {
        return itemView;
    }

    public void setChecked(boolean checked) {
        toggleButton.setChecked(checked);
    }

    public void setClickListener(final View.OnClickListener onClickListener) {
        toggleButton.setOnClickListener(onClickListener);
    }
}
