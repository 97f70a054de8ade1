/*
 * Shows TwitterLocation items as single-line rows. newView inflates a row and stores a holder in
 * its tag, bindView writes the formatted title through that holder, and item ids come from each
 * location's woeId.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class UserItemAdapter extends ValueTransformerBase<TwitterLocation> {

    private static class UserItemViewHolder {
        public final TextView titleView;

        UserItemViewHolder(View itemView) {
            this.titleView = (TextView) itemView.findViewById(ViewIds.title);
        }
    }

    public UserItemAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        TwitterLocation result = getItem(position);
        // A null item at the position gives -1 as its id instead of a woeId.
        return result != null ? result.woeId : -1;
    }

    @Override
    public View newView(Context context, int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(ProfileLayoutIds.userListItem, parent, false);
        // bindView reads this tag back and casts it, so every view it binds must have been created
        // here.
        view.setTag(new UserItemViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, TwitterLocation result) {
        ((UserItemViewHolder) view.getTag()).titleView.setText(formatTitle(result));
    }

    String formatTitle(TwitterLocation result) {
        // The country is added through a formatted string resource unless it is null, empty or
        // equal to the name; e.g. "Paris" with "France" shows both, while "Singapore" with
        // "Singapore" shows only the name.
        if (StringUtilsKt.isNullOrEmpty(result.countryName) || result.name.equals(result.countryName)) {
            return result.name;
        }
        return getContext().getString(ResourceIds13.BUTTON_RES, new Object[]{result.name, result.countryName});
    }
}
