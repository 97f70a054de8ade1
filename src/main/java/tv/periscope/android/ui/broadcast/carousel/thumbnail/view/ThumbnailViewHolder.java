/*
 * Displays one playlist thumbnail in the carousel. bind records the item and starts an image load,
 * and the load callbacks switch the row from a progress spinner to either the loaded bitmap or a
 * fallback icon. The item field is shared state that lets callbacks from an earlier bind be
 * ignored after the holder is recycled. Callers run showLoading before bind, so the spinner is
 * visible while the load is pending.
 */
package tv.periscope.android.ui.broadcast.carousel.thumbnail.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tv.periscope.android.api.ThumbnailPlaylistItem;

import unnamed.DurationFormatter2;
import unnamed.ImageUrlLoader;
import unnamed.ViewClickListener;
import unnamed.ViewIds3;

class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ViewClickListener clickListener;
    private final TextView durationText;
    private final ImageUrlLoader imageLoader;
    /**
     * Holds the item from the most recent bind; the load callbacks compare against it by identity.
     */
    private ThumbnailPlaylistItem item;
    private final ProgressBar progressBar;
    private final ImageView thumbnailImage;
    private final ImageView vodIcon;

    ThumbnailViewHolder(View view, ViewClickListener viewClickListener, ImageUrlLoader imageUrlLoader) {
        super(view);
        this.thumbnailImage = (ImageView) view.findViewById(ViewIds3.thumbnailImage);
        this.durationText = (TextView) view.findViewById(ViewIds3.durationText);
        this.progressBar = (ProgressBar) view.findViewById(ViewIds3.progressBar);
        this.vodIcon = (ImageView) view.findViewById(ViewIds3.vodIcon);
        this.clickListener = viewClickListener;
        this.imageLoader = imageUrlLoader;
        view.setOnClickListener(this);
    }

    /**
     * These static accessors let the anonymous load listener reach the holder's private members.
     */
    static ImageView getThumbnailImage(ThumbnailViewHolder thumbnailViewHolder) {
        return thumbnailViewHolder.thumbnailImage;
    }

    static void callShowThumbnailImage(ThumbnailViewHolder thumbnailViewHolder) {
        thumbnailViewHolder.showThumbnailImage();
    }

    static void callShowFallbackImage(ThumbnailViewHolder thumbnailViewHolder) {
        thumbnailViewHolder.showFallbackImage();
    }

    private void hidePlaceholder() {
        // These are View constants: 4 is INVISIBLE, which keeps the layout space, and 8 is GONE.
        this.thumbnailImage.setVisibility(4);
        this.vodIcon.setVisibility(8);
    }

    private void showFallbackImage() {
        showThumbnailImage();
        // The fallback keeps the image view visible and adds the icon on top; 0 is VISIBLE.
        this.vodIcon.setVisibility(0);
    }

    private void showThumbnailImage() {
        this.thumbnailImage.setVisibility(0);
        this.progressBar.setVisibility(8);
    }

    public ThumbnailPlaylistItem getItem() {
        return this.item;
    }

    public void setDuration(double d) {
        // The cast drops any fraction, so 12.9 seconds is formatted as 12.
        this.durationText.setText(DurationFormatter2.format((long) d));
    }

    public void bind(final ThumbnailPlaylistItem thumbnailPlaylistItem) {
        this.item = thumbnailPlaylistItem;
        this.imageLoader.load(this.itemView.getContext(), thumbnailPlaylistItem.url, new ImageUrlLoader.ImageLoadListener() {
            @Override
            public void onError(Exception exc) {
                // This drops the result for an item that is no longer shown. If the holder was
                // bound to A, then recycled and rebound to B before A's load finished, getItem()
                // returns B and A's error is ignored.
                if (ThumbnailViewHolder.this.getItem() != thumbnailPlaylistItem) {
                    return;
                }
                ThumbnailViewHolder.callShowFallbackImage(ThumbnailViewHolder.this);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // The same identity check as in onError, so a late bitmap never overwrites another
                // item's row.
                if (ThumbnailViewHolder.this.getItem() != thumbnailPlaylistItem) {
                    return;
                }
                ThumbnailViewHolder.getThumbnailImage(ThumbnailViewHolder.this).setImageBitmap(bitmap);
                ThumbnailViewHolder.callShowThumbnailImage(ThumbnailViewHolder.this);
            }
        });
    }

    public void showLoading() {
        hidePlaceholder();
        this.thumbnailImage.setVisibility(4);
        this.progressBar.setVisibility(0);
    }

    @Override
    public void onClick(View view) {
        // Forwards the row's root view, which is the view registered in the constructor.
        this.clickListener.onViewClick(view);
    }
}
