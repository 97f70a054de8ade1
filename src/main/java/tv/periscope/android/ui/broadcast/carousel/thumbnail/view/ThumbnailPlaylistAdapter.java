/*
 * Adapts a list of ThumbnailPlaylistItem entries to ThumbnailViewHolder rows. onCreateViewHolder
 * inflates a row and gives it the shared click listener and image loader. onBindViewHolder resets
 * the row to its loading state, starts the image load and sets the duration text.
 */
package tv.periscope.android.ui.broadcast.carousel.thumbnail.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.periscope.android.api.ThumbnailPlaylistItem;

import unnamed.ImageUrlLoader;
import unnamed.LayoutIds19;
import unnamed.ViewClickListener;

public class ThumbnailPlaylistAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
    private final ViewClickListener clickListener;
    private final ImageUrlLoader imageLoader;
    /**
     * The adapter keeps the caller's list reference, so any change to that list must be followed
     * by the matching notify call before the RecyclerView sees it.
     */
    private final List<ThumbnailPlaylistItem> items;

    public ThumbnailPlaylistAdapter(ViewClickListener viewClickListener, List<ThumbnailPlaylistItem> list, ImageUrlLoader imageUrlLoader) {
        this.clickListener = viewClickListener;
        this.imageLoader = imageUrlLoader;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder thumbnailViewHolder, int i) {
        ThumbnailPlaylistItem thumbnailPlaylistItem = this.items.get(i);
        // The loading state is set before bind, so the spinner stays visible until the image
        // callback replaces it.
        thumbnailViewHolder.showLoading();
        thumbnailViewHolder.bind(thumbnailPlaylistItem);
        thumbnailViewHolder.setDuration((long) thumbnailPlaylistItem.timeInSecs);
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ThumbnailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds19.thumbnailItem, viewGroup, false), this.clickListener, this.imageLoader);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
