/*
 * RecyclerView view holder that looks up a title TextView and a thumbnail view once, in its
 * constructor, so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TitledItemViewHolder extends RecyclerView.ViewHolder {
    public final View thumbnailView;
    public final TextView titleView;


    public TitledItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) itemView.findViewById(ItemViewIds.title);
        this.thumbnailView = view.findViewById(ItemViewIds.thumbnail);
    }
}
