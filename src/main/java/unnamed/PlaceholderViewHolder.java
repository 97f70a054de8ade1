/*
 * View holder that shows the placeholder message; create inflates the placeholder item layout
 * against the parent without attaching it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderViewHolder extends MessageViewHolder {
    public PlaceholderViewHolder(final View view) {
        super(view);
        // Set in the constructor, so direct construction also shows the message.
        this.setMessage(ToastResources.placeholderMessage);
    }
    
    public static PlaceholderViewHolder create(final ViewGroup viewGroup) {
        return new PlaceholderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.placeholderItem, viewGroup, false));
    }
}
