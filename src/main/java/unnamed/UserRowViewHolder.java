/*
 * Row view holder that shows a formatted count and an enabled or disabled label. It forwards
 * clicks on its action view to an optional listener.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

public class UserRowViewHolder extends ItemViewHolder<CountRowItem> implements View.OnClickListener {

    public interface OnRowClickListener {
        /**
         * Called when the row's action view is clicked.
         */
        void onRowClick();
    }

    private final View actionView;
    private final TextView nameView;
    private final TextView statusView;
    private final Resources resources;
    private final OnRowClickListener listener;

    public UserRowViewHolder(View parent,
            OnRowClickListener listener) {
        super(parent);
        this.listener = listener;
        resources = parent.getResources();
        actionView = parent.findViewById(UserRowIds.action);
        actionView.setOnClickListener(this);
        nameView = parent.findViewById(UserRowIds.title);
        statusView = parent.findViewById(UserRowIds.subtitle);
    }


    @Override
    public void bind(CountRowItem item) {
        // The title shows the item count formatted through CountFormatter with the view's
        // resources.
        nameView.setText(CountFormatter.format(resources, item.getCount(), false));
        statusView.setText(item.isEnabled()
                ? UserRowStrings.enabledLabel : UserRowStrings.disabledLabel);
    }


    @Override
    public void onClick(View view) {
        // Only clicks on the action view are forwarded, and only when a listener was given; a null
        // listener ignores clicks.
        if (listener != null && view == actionView) {
            listener.onRowClick();
        }
    }
}
