/*
 * Feeds a RecyclerView grid with sticker packs, laying out each pack as a header row followed by
 * its stickers, with headers only when there are two or more packs. findPackPosition maps an
 * adapter position to a pack and an offset, and both getItemViewType and onBindViewHolder rely on
 * it. Binding a sticker marks it in visibleStickers, and the attach and detach callbacks use that
 * map to decide whether to bind the image again. Clicks go to the draw listener and long clicks
 * open variants through the variant listener; a chosen variant is saved per user in default
 * SharedPreferences and the item is rebound. setGridMargin, setDrawListener and setVariantListener
 * are expected to be called before views are created or clicked.
 */
package com.twitter.aeromod.media.imageeditor.stickers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.twitter.media.ui.image.MediaImageView;
import com.twitter.util.user.UserIdentifier;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AndroidIds;
import unnamed.ConcurrentSets;
import unnamed.LayoutIds;
import unnamed.ListSelectionState;
import unnamed.MapChecks;
import unnamed.PositiveLabelRes;
import unnamed.StringIds;
import unnamed.ResourceProvider;
import unnamed.SafePair;
import unnamed.StickerImageView;
import unnamed.StickerImpressionLogger;
import unnamed.StickerPack;
import unnamed.StickerSeenMap;
import unnamed.StringUtilsKt;
import unnamed.TimelineEntry;
import unnamed.ViewUtils;

public class StickerGridAdapter
extends RecyclerView.Adapter<StickerViewUtils.StickerViewHolderBase>
{

    /**
     * View types from getItemViewType; onCreateViewHolder builds a header only for
     * VIEW_TYPE_HEADER (1) and a sticker holder for any other value, including VIEW_TYPE_NONE.
     */
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_STICKER = 2;
    private final String source;
    private final Context context;
    /**
     * Equals packs.size() when there are two or more packs and 0 otherwise, because a lone pack
     * gets no header row.
     */
    private final int headerCount;
    private final int stickerCount;
    private final SharedPreferences prefs;
    /**
     * Stickers are marked true on bind and removed on detach; onViewAttachedToWindow binds again
     * any sticker not marked here.
     */
    private final StickerSeenMap<TimelineEntry, Boolean> visibleStickers;
    /**
     * Ids of packs whose impression was already logged, so each pack logs at most once per
     * adapter.
     */
    private final Set<Long> shownPackIds;
    private final List<StickerPack> packs;
    private VariantSelectListener variantListener;
    /**
     * Applied as a negative left and right margin on header rows in onCreateViewHolder; 0 leaves
     * them unchanged.
     */
    private int gridMargin;
    private StickerDrawListener drawListener;


    public interface StickerDrawListener {

        void onStickerSelected(TimelineEntry sticker, int entryType, Drawable drawable);
    }


    public interface VariantSelectListener {

        void showVariants(List<TimelineEntry> variants, final StickerListAdapter.StickerVariantListener listener);

        void onPrimaryVariantChanged();
    }


    /**
     * Holder for a pack header row; item is the inflated header layout that onBindViewHolder
     * searches by id.
     */
    public class GridItemViewHolder
    extends StickerViewUtils.StickerViewHolderBase
    {

        public final View item;
        public GridItemViewHolder(View item)
        {
            super(item);
            this.item = item;
        }
    }


    public StickerGridAdapter(Context context, List<StickerPack> packs, String source)
    {
        this.shownPackIds = ConcurrentSets.emptySet();
        this.context = context;
        this.packs = packs;
        this.source = source;
        // Sticker and header counts are computed once here, so getItemCount does not follow later
        // changes to the packs or their entries.
        int stickerCount = 0;
        for (StickerPack pack : packs) {
            stickerCount += pack.entries.size();
        }
        this.stickerCount = stickerCount;
        this.headerCount = (packs.size() > 1) ? packs.size() : 0;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.visibleStickers = new StickerSeenMap<>(this.stickerCount);
    }


    // Maps an adapter position to (pack index, offset within the pack including its header)
    private SafePair<Integer, Integer> findPackPosition(int position)
    {
        // Each pack takes its entries plus one header slot: offset 0 is the header and offsets
        // 1..n are stickers. With packs of 3 and 2 entries, position 4 fails 4 <= 0+3, count
        // becomes 4, then returns (1, 0), the second header; position 6 returns (1, 2); position 7
        // or later returns null.
        int count = 0;
        for (int i=0, s = this.packs.size(); i < s; i++) {
            int numEntries = this.packs.get(i).entries.size();
            if (position <= count + numEntries) {
                return SafePair.of(i, position - count);
            }
            count += (numEntries + 1);
        }

        return null;
    }


    private void onStickerClicked(TimelineEntry sticker, StickerPack pack, View clickedView)
    {
        MediaImageView view = (MediaImageView) clickedView;
        // Forwards only once the image has loaded, passing its drawable and the pack's type as
        // entryType; clicks on a sticker that is still loading are dropped.
        if (view.isLoaded()) {
            this.drawListener.onStickerSelected(sticker, pack.type, view.getImageView().getDrawable());
        }
    }


    private void onVariantSelected(ListSelectionState<TimelineEntry> request, StickerViewUtils.StickerViewHolder holder, TimelineEntry sticker, TimelineEntry variant)
    {
        // Keys are scoped by the current user id. The set lists the stickers that have a stored
        // primary variant, each as createdAt in base 36 (createdAt 36 becomes "10"), while the
        // per-sticker long key holds the chosen variant's createdAt.
        String userId = Long.toString(UserIdentifier.getCurrent().getId());
        String key = userId + ":stickers_primary_variant_list";
        Set<String> variantStrings = this.prefs.getStringSet(key, new HashSet<>());
        variantStrings.add(Long.toString(sticker.createdAt, 36));
        this.prefs.edit()
                .putStringSet(key, variantStrings)
                .putLong(userId + ":stickers_primary_variant_" + sticker.createdAt, variant.createdAt)
                .apply();
        this.variantListener.onPrimaryVariantChanged();
        // Setting the current variant before notifyItemChanged makes the rebind show the chosen
        // variant.
        request.setCurrent(variant);
        this.notifyItemChanged(holder.getAdapterPosition());
    }


    private boolean onStickerLongClicked(ListSelectionState<TimelineEntry> request, StickerViewUtils.StickerViewHolder holder, View view)
    {
        // Returns false, leaving the long click unhandled, when there is no variant listener or
        // MapChecks.isEmpty reports no variants.
        if ((this.variantListener == null) || MapChecks.isEmpty(request.items)) {
            return false;
        }
        this.variantListener.showVariants(request.items, (sticker, variant) -> onVariantSelected(request, holder, sticker, variant));
        return true;
    }


    @Override
    public void onBindViewHolder(StickerViewUtils.StickerViewHolderBase holder, int position)
    {
        if (holder instanceof StickerViewUtils.StickerViewHolder) {
            StickerViewUtils.StickerViewHolder stickerHolder = (StickerViewUtils.StickerViewHolder) holder;
            FrameLayout rootView = stickerHolder.stickerView;
            SafePair<Integer, Integer> item = this.findPackPosition(position);
            if (item == null) {
                return;
            }

            int index = item.getFirst();
            StickerPack pack = this.packs.get(index);
            // With a single pack there is no header, so the adapter position is the entry index as
            // it stands.
            int pos = (this.packs.size() > 1) ? (item.getSecond() - 1) : position; // -1 to ignore header item
            ListSelectionState<TimelineEntry> sticker = pack.entries.get(pos);
            // Binds the selected variant of the entry, so a variant picked by long click shows
            // after the rebind.
            TimelineEntry currentSticker = sticker.getCurrent();
            // Marking the sticker lets onViewAttachedToWindow skip a second load for a view that
            // was just bound.
            this.visibleStickers.put(currentSticker, true);
            rootView.setOnClickListener(rView -> this.onStickerClicked(currentSticker, pack, rView));
            StickerViewUtils.bindSticker(currentSticker, stickerHolder);
            // The long click gets the whole selection state so onVariantSelected can change its
            // current variant.
            ViewUtils.setOnLongClickListener(rootView, rView -> this.onStickerLongClicked(sticker, stickerHolder, rView));
        } else {
            // Any non-sticker holder is taken to be a GridItemViewHolder, which onCreateViewHolder
            // makes for header positions.
            StickerGridAdapter.GridItemViewHolder gridHolder = (StickerGridAdapter.GridItemViewHolder) holder;
            SafePair<Integer, Integer> item = this.findPackPosition(position);
            if (item == null) {
                return;
            }

            int index = item.getFirst();
            StickerPack pack = this.packs.get(index);
            TextView packTitle = (TextView) gridHolder.item.findViewById(AndroidIds.sticker_grid_item_title);
            View divider = gridHolder.item.findViewById(AndroidIds.sticker_grid_item_divider);
            View root = gridHolder.item.findViewById(AndroidIds.sticker_grid_item_title_root);
            if (StringUtilsKt.isNotEmpty(pack.title)) {
                packTitle.setVisibility(View.VISIBLE);
                packTitle.setText(pack.title);
            } else {
                packTitle.setVisibility(View.GONE);
            }

            // The subtitle row shows only when showSubtitle is set, and then falls back to the
            // default label if the subtitle text is empty.
            root.setVisibility((pack.showSubtitle) ? View.VISIBLE : View.GONE);
            TextView packSubtitle = (TextView) root.findViewById(AndroidIds.sticker_grid_item_subtitle);
            if (pack.showSubtitle && !StringUtilsKt.isNullOrEmpty(pack.subtitle)) {
                packSubtitle.setText(this.context.getString(StringIds.subtitleFormat, pack.subtitle));
            } else {
                packSubtitle.setText(this.context.getString(PositiveLabelRes.defaultSubtitle));
            }

            if (position != 0) { // if first header pack, don't add divider
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            // Logs an impression only for packs of type 2, once per pack id, tracked in
            // shownPackIds.
            if (2 == pack.type && !this.shownPackIds.contains(pack.id)) {
                StickerImpressionLogger.logImpression(pack, this.source);
                this.shownPackIds.add(pack.id);
            }
        }
    }


    @Override
    public StickerViewUtils.StickerViewHolderBase onCreateViewHolder(ViewGroup parent, int entryType)
    {
        if (entryType == 1) {
            // Inflating with parent takes layout params from the RecyclerView's layout manager, so
            // the cast below needs a GridLayoutManager whenever gridMargin is nonzero.
            View v = LayoutInflater.from(this.context).inflate(LayoutIds.stickerGridItem, parent, false);
            if (this.gridMargin != 0) {
                GridLayoutManager.LayoutParams mvUtil = (GridLayoutManager.LayoutParams) v.getLayoutParams();
                int margin = this.gridMargin;
                mvUtil.setMargins(-margin, 0, -margin, 0);
            }
            return new StickerGridAdapter.GridItemViewHolder(v);
        } else {
            // Any other view type, VIEW_TYPE_NONE included, gets a sticker holder.
            return StickerViewUtils.createViewHolder(this.context, ResourceProvider.forView(parent));
        }
    }


    @Override
    public void onViewAttachedToWindow(StickerViewUtils.StickerViewHolderBase holder)
    {
        if (holder instanceof StickerViewUtils.StickerViewHolder) {
            StickerViewUtils.StickerViewHolder stickerHolder = (StickerViewUtils.StickerViewHolder) holder;
            // The cast relies on createViewHolder building a StickerImageView; getSticker stays
            // null until bindSticker has run on it.
            TimelineEntry sticker = ((StickerImageView) stickerHolder.stickerView).getSticker();
            if (sticker == null) { return; }
            Boolean visible = this.visibleStickers.get(sticker);
            // A sticker missing from visibleStickers, as after a detach, is bound again so its
            // image loads once more.
            if (visible == null || !visible) {
                StickerViewUtils.bindSticker(sticker, stickerHolder);
            }
        }
        super.onViewAttachedToWindow(holder);
    }


    @Override
    public int getItemCount()
    {
        return this.stickerCount + this.headerCount;
    }


    @Override
    public void onViewDetachedFromWindow(StickerViewUtils.StickerViewHolderBase holder)
    {
        if (holder instanceof StickerViewUtils.StickerViewHolder) {
            StickerViewUtils.StickerViewHolder stickerHolder = (StickerViewUtils.StickerViewHolder) holder;
            TimelineEntry sticker = ((StickerImageView) stickerHolder.stickerView).getSticker();
            if (sticker == null) { return; }
            Boolean visible = this.visibleStickers.get(sticker);
            // Removing the mark here makes the next attach of this holder bind its sticker again.
            if (visible != null && visible) {
                this.visibleStickers.remove(sticker);
            }
        }
        super.onViewDetachedFromWindow(holder);
    }


    public void setGridMargin(int margin)
    {
        this.gridMargin = margin;
    }


    public void setDrawListener(StickerDrawListener drawListener)
    {
        this.drawListener = drawListener;
    }


    public void setVariantListener(VariantSelectListener listener)
    {
        this.variantListener = listener;
    }


    @Override
    public int getItemViewType(int position)
    {
        // A single pack has no header, so every position is a sticker.
        if (this.packs.size() == 1) {
            return VIEW_TYPE_STICKER;
        }
        SafePair<Integer, Integer> item = this.findPackPosition(position);
        if (item == null) {
            return VIEW_TYPE_NONE;
        }
        // Offset 0 within a pack is its header; positions past the last pack map to
        // VIEW_TYPE_NONE.
        return (item.getSecond() == 0) ? VIEW_TYPE_HEADER : VIEW_TYPE_STICKER;
    }

}
