/*
 * Item binder that inflates a title layout into a view holder and shows a title item's text there.
 * The text view is hidden when that text is null or empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TitleItemAdapter extends BaseItemBinder2<TitleItem, TitleItemAdapter.ViewHolder> {

    public TitleItemAdapter(Class<TitleItem> titleItemClass) {
        super(titleItemClass);
    }

    @Override
    public void bindViewHolder(
            TitleItemAdapter.ViewHolder viewHolder,
            TitleItem titleItem,
            CompletableAction action
    ) {
        viewHolder.bindTitle(titleItem.title);
    }

    @Override
    public TitleItemAdapter.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new TitleItemAdapter.ViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.TITLE_ITEM, viewGroup, false)
        );
    }

    public static class ViewHolder extends BaseViewHolder2 {
        private final TextView titleView;

        public ViewHolder(View view) {
            super(view);
            // The layout must contain a view with android.R.id.title, and the cast fails if that
            // view is not a TextView.
            titleView = Preconditions2.checkNotNull((TextView) view.findViewById(android.R.id.title));
        }

        void bindTitle(String title) {
            // Visibility is set on both branches because holders are reused, so a holder hidden
            // for an empty title must be made visible again.
            if (StringUtilsKt.isNullOrEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }
}
