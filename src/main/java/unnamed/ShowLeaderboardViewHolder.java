/*
 * RecyclerView row that shows a formatted count on a leaderboard button and passes taps and long
 * presses, with the bound item's key, to a listener. The constructor finds the button and sets
 * this holder as both its click and long-click handler. bind must run first, because itemKey stays
 * null until then and clicks are ignored.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.periscope.android.view.PsShowLeaderboardButton;

public class ShowLeaderboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private final LeaderboardAdapter.Listener itemListener;
    public String itemKey;
    private final PsShowLeaderboardButton showLeaderboardButton;

    public ShowLeaderboardViewHolder(View view, LeaderboardAdapter.Listener listener) {
        super(view);
        this.showLeaderboardButton = (PsShowLeaderboardButton) view.findViewById(ClickIds.showLeaderboardButton);
        this.itemListener = listener;
        setupButton();
    }

    private void setupButton() {
        this.showLeaderboardButton.setClickable(true);
        this.showLeaderboardButton.setOnClickListener(this);
        this.showLeaderboardButton.setOnLongClickListener(this);
    }

    public void bind(ShowLeaderboardItem item) {
        this.itemKey = item.getId();
        this.showLeaderboardButton.setLabel(CountFormatter.format(this.itemView.getResources(), item.count, true));
        // The highlight is shown only once per item.
        if (item.shouldHighlight && !item.highlighted) {
            this.showLeaderboardButton.showHighlight();
            // The flags are changed on the item itself, so binding it again after scrolling does
            // not replay the highlight.
            item.shouldHighlight = false;
            item.highlighted = true;
        }
    }

    @Override
    public void onClick(View view) {
        LeaderboardAdapter.Listener listener = this.itemListener;
        // Clicks before bind, or with no listener, do nothing.
        if (listener != null && this.itemKey != null) {
            listener.onItemClick(this.itemKey);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        LeaderboardAdapter.Listener listener = this.itemListener;
        if (listener == null || this.itemKey == null) {
            // Long presses always count as consumed, even when nothing is forwarded, so Android
            // does not fire a normal click afterwards.
            return true;
        }
        listener.onItemLongClick(this.itemKey);
        return true;
    }
}
