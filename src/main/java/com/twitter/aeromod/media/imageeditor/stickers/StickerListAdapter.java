/*
 * Lists the variants of one sticker and reports a tap through StickerVariantListener, pairing the
 * tapped entry with the list's first entry as the sticker being changed. Each row is a sticker
 * holder from StickerViewUtils, bound to the entry at its position.
 */
package com.twitter.aeromod.media.imageeditor.stickers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ResourceProvider;
import unnamed.TimelineEntry;

public class StickerListAdapter
extends RecyclerView.Adapter<StickerViewUtils.StickerViewHolder>
{

    private final Context context;
    private final List<TimelineEntry> stickers;
    private final StickerVariantListener listener;


    public interface StickerVariantListener
    {

        void onVariantChosen(TimelineEntry sticker, TimelineEntry variant);
    }


    public StickerListAdapter(Context context, List<TimelineEntry> stickers, StickerVariantListener listener)
    {
        this.context = context;
        this.stickers = stickers;
        this.listener = listener;
    }


    private void onStickerClicked(TimelineEntry sticker, View view)
    {
        // The first entry stands for the sticker whose variant is chosen, so the list must be
        // non-empty and have that sticker first.
        this.listener.onVariantChosen(this.stickers.get(0), sticker);
    }


    @Override
    public void onBindViewHolder(StickerViewUtils.StickerViewHolder holder, int position)
    {
        TimelineEntry sticker = this.stickers.get(position);
        holder.stickerView.setOnClickListener(view -> this.onStickerClicked(sticker, view));
        StickerViewUtils.bindSticker(sticker, holder);
    }


    @Override
    public StickerViewUtils.StickerViewHolder onCreateViewHolder(ViewGroup parent, int num)
    {
        // Every row has the same view type, so num is not used.
        return StickerViewUtils.createViewHolder(this.context, ResourceProvider.forView(parent));
    }


    @Override
    public int getItemCount()
    {
        return this.stickers.size();
    }

}
