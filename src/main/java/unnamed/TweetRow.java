package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of a tweet row in a list; the activity's view graph keeps a prefetched pool of them.
 */
public class TweetRow extends RecyclerView.ViewHolder {
    public TweetRow(View itemView) {
        super(itemView);
    }
}
