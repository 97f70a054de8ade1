/*
 * Sticker view helpers shared by both adapters: createViewHolder builds a square StickerImageView
 * with a placeholder drawable, and bindSticker stores the sticker on that view and starts its
 * image load. The loaded callback binds again after each failed load, so the load is retried with
 * no limit. createSpacingDecoration pads only MediaImageView items and leaves other views without
 * offsets.
 */
package com.twitter.aeromod.media.imageeditor.stickers;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.media.ui.image.MediaImageView;

import unnamed.ActionIntIds;
import unnamed.FleetSendResponse;
import unnamed.ImageRequest;
import unnamed.ResourceProvider;
import unnamed.StickerImageView;
import unnamed.TeamTabsProvider;
import unnamed.TimelineEntry;

public class StickerViewUtils
{

    public static void bindSticker(TimelineEntry sticker, StickerViewHolder holder)
    {
        // A null sticker leaves the holder's current image and listener as they are.
        if (sticker == null) { return; }
        MediaImageView stickerView = holder.stickerView;
        if (stickerView instanceof StickerImageView) {
            ((StickerImageView) stickerView).setSticker(sticker);
        }

        // Images are cached under the "stickers" key prefix and transformed using the sticker's
        // placement.
        holder.stickerView
                .loadImage(ImageRequest.fromUrl(sticker.placement.image.url).withCacheKeyPrefix("stickers")
                                .withTransformation(new TeamTabsProvider(sticker.placement)),
                        false);
        // if loading fails, clear the request and bind the sticker again
        holder.stickerView.setOnImageLoadedListener((view, response) -> onStickerImageLoaded(holder, sticker, view, response));
    }


    public static RecyclerView.ItemDecoration createSpacingDecoration(final int spacingPixels)
    {
        return new RecyclerView.ItemDecoration()
        {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                // Image cells get equal spacing on all four sides; spacingPixels of 10 adds 10 px
                // around each.
                if (view instanceof MediaImageView) {
                    outRect.set(spacingPixels, spacingPixels, spacingPixels, spacingPixels);
                }
            }
        };
    }


    private static void onStickerImageLoaded(StickerViewHolder holder, TimelineEntry sticker, MediaImageView view, FleetSendResponse response)
    {
        if (!response.isSuccess()) {
            // Clearing the request first makes the following bindSticker start a fresh load.
            holder.stickerView.setImageRequest(null);
            StickerViewUtils.bindSticker(sticker, holder);
        }
    }


    public static StickerViewHolder createViewHolder(Context context, ResourceProvider provider)
    {
        StickerImageView imageView = new StickerImageView(context);
        // An aspect ratio of 1.0 keeps each cell square.
        imageView.setAspectRatio(1.0f);
        imageView.setDefaultDrawable(provider.getDrawable(ActionIntIds.stickerPlaceholder));
        return new StickerViewHolder(imageView);
    }


    abstract static class StickerViewHolderBase
    extends RecyclerView.ViewHolder
    {

        protected StickerViewHolderBase(View rootView)
        {
            super(rootView);
        }
    }


    public static class StickerViewHolder
    extends StickerViewHolderBase
    {

        public final MediaImageView stickerView;

        public StickerViewHolder(MediaImageView view)
        {
            super(view);
            this.stickerView = view;
        }
    }

}
