/*
 * Adapts a list of gallery items to a RecyclerView, with an optional header row at position 0 and
 * one embedded item that gets its own view type. While a header is set, positions shift by one, so
 * getItem, getItemCount and getItemViewType all apply the same offset. Content holders are
 * inflated here and bound by each item's own binder, and the embedded item creates and binds its
 * own holders. The header view is attached to one PlaybackView, which setHeader also feeds. The
 * click listener must be set before holders are created, since it is attached only at creation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MediaGalleryAdapter extends BaseItemAdapter2 {

    /**
     * May be null through the no-arg constructor; no list item then matches it by identity, so
     * VIEW_TYPE_SPECIAL is never produced.
     */
    private final EmbeddedItem specialItemHolder;
    /**
     * View type ids returned by getItemViewType and switched on in both create and bind; any id
     * other than 2 or 3 takes the content branch.
     */
    private static final int VIEW_TYPE_CONTENT = 1;
    private static final int VIEW_TYPE_SPECIAL = 2;
    private static final int VIEW_TYPE_HEADER = 3;
    /**
     * Copied onto content and special holders only when they are created, so a later setOptions
     * call does not reach holders that already exist.
     */
    private ItemClickListener clickHandler;

    private PlaybackView headerController;
    private List<? extends GalleryItem> items = new ArrayList<>();
    private boolean hasHeader;
    private boolean enableDetails;


    public MediaGalleryAdapter() {
        this(null, false);
    }

    public MediaGalleryAdapter(EmbeddedItem specialItemHolder, boolean enableDetails) {
        this.specialItemHolder = specialItemHolder;
        this.enableDetails = enableDetails;
    }

    // Created lazily on first use.
    private PlaybackView getOrCreateHeaderController() {
        if (headerController == null) {
            headerController = new HeaderPlaybackView(true, false, enableDetails);
        }
        return headerController;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_SPECIAL:
                specialItemHolder.bindViewHolder(holder);
                break;
            case VIEW_TYPE_HEADER:
                // Nothing to bind here.
                break;
            default:
                GalleryItem item = getItem(position);
                // getItem returns null for positions outside the list, and the holder is then left
                // unbound.
                if (item != null) {
                    item.getBinder().bind((GalleryItemViewHolder) holder, item, position);
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_SPECIAL:
                RecyclerView.ViewHolder holder = specialItemHolder.createViewHolder(parent);
                // The embedded item's holder gets the click listener only if it is a
                // GalleryItemViewHolder.
                if (holder instanceof GalleryItemViewHolder) {
                    ((GalleryItemViewHolder) holder).setClickListener(clickHandler);
                }
                return holder;
            case VIEW_TYPE_HEADER:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(GalleryLayouts.header, parent, false);
                // Every header holder attaches to the same lazily created controller, the one that
                // setHeader passes header content to.
                return new HeaderViewHolder(headerView, getOrCreateHeaderController());
            default:
                View contentView = LayoutInflater.from(parent.getContext()).inflate(GalleryLayouts.item, parent, false);
                GalleryItemViewHolder vh = new GalleryItemViewHolder(contentView);
                vh.setClickListener(clickHandler);
                return vh;
        }
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getInnerAdapter() {
        return this;
    }

    @Override
    public void setItems(List<? extends GalleryItem> items) {
        // The list is kept by reference, and no change notification is sent from here.
        this.items = items;
    }

    @Override
    public void setOptions(ItemClickListener options) {
        this.clickHandler = options;
    }

    public GalleryItem getItem(int position) {
        // Example: with a header and 3 items, position 0 maps to -1 and returns null, position 3
        // maps to index 2, and position 4 maps to 3 and returns null.
        int pos = position - (hasHeader ? 1 : 0);
        return pos < 0 || pos >= items.size() ? null
                : items.get(pos);
    }

    public void setHeader(GalleryHeader header) {
        // A null header removes the header row, yet the controller is still created if needed and
        // is passed null.
        hasHeader = header != null;
        PlaybackView hc = getOrCreateHeaderController();
        hc.showItem(header, null);
    }

    @Override
    public int getItemCount() {
        // Example: 3 items plus a header gives 4 rows.
        return items.size() + (hasHeader ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        GalleryItem item = getItem(position);
        // Identity comparison, not equals, so only the exact embedded instance gets
        // VIEW_TYPE_SPECIAL; a null item from an out-of-range position counts as content.
        return item != null && item == specialItemHolder
                ? VIEW_TYPE_SPECIAL : VIEW_TYPE_CONTENT;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        final GalleryHeaderView header;

        HeaderViewHolder(View root, PlaybackView controller) {
            super(root);
            header = new GalleryHeaderView(root, null);
            controller.attachView(header);
        }
    }
}
