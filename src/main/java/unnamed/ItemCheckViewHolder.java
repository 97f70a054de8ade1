/*
 * Binds a list row that has a thumbnail, a title, optional secondary text and a check button.
 * Clicks on the row, the thumbnail or the button go to a selection listener, together with the
 * row's adapter position and the bound Channel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tv.periscope.android.view.PsCheckButton;

public class ItemCheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    public final ImageView thumbnail;
    public final PsCheckButton checkButton;
    private final ItemSelectionListener selectionListener;
    /**
     * Set by the binding code; while it is null, every click is ignored.
     */
    public Channel listener;

    public ItemCheckViewHolder(View view, ItemSelectionListener selectionListener, int checkBtnId) {
        this(view, selectionListener, checkBtnId, false);
    }

    public ItemCheckViewHolder(View view, ItemSelectionListener selectionListener, int checkBtnId, boolean showSecondaryText) {
        super(view);
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        thumbnail.setOnClickListener(this);
        // Hidden with GONE rather than INVISIBLE, so the secondary text takes no layout space when
        // it is off.
        view.findViewById(R.id.secondary_text).setVisibility(showSecondaryText ? View.VISIBLE : View.GONE);
        titleView = (TextView) view.findViewById(R.id.primary_text);
        // The caller supplies the check button's view id, so different layouts can use different
        // ids.
        checkButton = (PsCheckButton) view.findViewById(checkBtnId);
        checkButton.setOnClickListener(this);
        view.setOnClickListener(this);
        this.selectionListener = selectionListener;
    }

    @Override
    public void onClick(View view) {
        int index = getAdapterPosition();
        // -1 means the holder has no adapter position, for example while its row is being removed,
        // so no callback fires.
        if (index == -1) return;
        if (listener != null && selectionListener != null) {
            if (view == checkButton) {
                // The new state is the inverse of the current one; the listener hears about it
                // before the button is updated. For example, an unchecked button reports true and
                // then shows as checked.
                boolean checked = !checkButton.isChecked();
                selectionListener.onCheckChanged(index, checked, listener);
                checkButton.setChecked(checked);
                return;
            }

            if (view == thumbnail) {
                selectionListener.onThumbnailClick(index, view, listener);
            } else if (view == itemView) {
                selectionListener.onItemClick(index, view, listener);
            }
        }
    }
}
