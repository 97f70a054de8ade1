/*
 * Backs a RecyclerView of muted keywords, with an optional footer one position past the last item.
 * Each item's count() doubles as its view type. Row holders send click, select and long-click
 * events back here, and the keyword at the holder's current position is forwarded to the
 * MutedKeywordListener. Selection is stored on each MutedKeywordItem, while selectionMode decides
 * whether a plain click is reported as a click or a select.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MutedKeywordAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Optional; while it is null, every row event is dropped and a long click returns false.
     */
    private MutedKeywordListener listener;

    private FooterItem footer;
    private boolean selectionMode = false;

    /**
     * setItems keeps the caller's list itself, so a later updateItems clears and refills that same
     * list object.
     */
    private List<ItemCounter> items = MutableLists.create();

    public MutedKeywordAdapter() {

        items.add(new FixedCountProvider());
    }

    /**
     * Turns selectionMode on at the first selected MutedKeywordItem; with none selected, the flag
     * keeps its previous value.
     */
    private void updateSelectionMode() {
        for (ItemCounter itemCounter : items) {
            if (itemCounter instanceof MutedKeywordItem) {
                if (((MutedKeywordItem) itemCounter).isSelected()) {
                    selectionMode = true;
                    break;
                }
            }
        }
    }

    /**
     * Reads the holder's adapter position when the event fires, then takes the keyword from the
     * item there.
     */
    private void onSelect(final ItemViewHolder itemViewHolder, final View view) {
        if (listener != null) {
            int position = itemViewHolder.getAdapterPosition();
            PushSettings keyword = ((MutedKeywordItem) ObjectUtils.cast(getItem(position))).getKeyword();
            listener.onKeywordSelect(view, keyword, position);
        }
    }

    private boolean onLongClick(final ItemViewHolder itemViewHolder, final View view) {
        if (listener != null) {
            int position = itemViewHolder.getAdapterPosition();
            PushSettings keyword = ((MutedKeywordItem) ObjectUtils.cast(getItem(position))).getKeyword();
            return listener.onKeywordLongClick(view, keyword, position);
        }
        return false;
    }

    private void onClick(final ItemViewHolder itemViewHolder, final View view) {
        if (listener != null) {
            int position = itemViewHolder.getAdapterPosition();
            PushSettings keyword = ((MutedKeywordItem) ObjectUtils.cast(getItem(position))).getKeyword();
            // In selection mode, a plain click goes to onKeywordSelect instead of onKeywordClick.
            if (isSelectionMode()) {
                listener.onKeywordSelect(view, keyword, position);
            } else {
                listener.onKeywordClick(view, keyword, position);
            }
        }
    }

    private void handleRowClick(final RowViewHolder rowViewHolder, final View view) {
        onClick(rowViewHolder, view);
    }

    private void handleRowSelect(final RowViewHolder rowViewHolder, final View view) {
        onSelect(rowViewHolder, view);
    }

    private boolean handleRowLongClick(final RowViewHolder rowViewHolder, final View view) {
        return onLongClick(rowViewHolder, view);
    }

    /**
     * Clears only the per-item flags; selectionMode is left as is and no notify call is made.
     */
    void clearSelection() {
        for (ItemCounter itemCounter : items) {
            if (itemCounter instanceof MutedKeywordItem) {
                ((MutedKeywordItem) itemCounter).setSelected(false);
            }
        }
    }

    /**
     * With 3 items, positions 0 to 2 return items, 3 returns the footer (null without one), and 4
     * or -1 return null.
     */
    public ItemCounter getItem(int i) {
        if (i >= 0 && i < items.size()) {
            return items.get(i);
        } else if (i == items.size()) {
            return footer;
        } else {
            return null;
        }
    }

    int countSelected() {
        int i = 0;
        for (ItemCounter itemCounter : items) {
            if (itemCounter instanceof MutedKeywordItem) {
                if (((MutedKeywordItem) itemCounter).isSelected()) i++;
            }
        }
        return i;
    }

    @Override
    public int getItemCount() {
        return items.size() + ((footer == null) ? 0 : 1);
    }

    public String[] getSelectedKeywords() {
        List<String> keywords = MutableLists.create();
        for (ItemCounter itemCounter : items) {
            if (itemCounter instanceof MutedKeywordItem) {
                MutedKeywordItem mutedKeywordItem = (MutedKeywordItem) itemCounter;
                if (mutedKeywordItem.isSelected()) {
                    keywords.add(mutedKeywordItem.getKeyword().title);
                }
            }
        }
        return keywords.toArray(new String[keywords.size()]);
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder iSpan12ItemViewHolder, int i) {
        ItemCounter item = getItem(i);
        // Null only for positions outside the list, or for the footer slot when no footer is set;
        // such positions are not bound.
        if (item != null)
            iSpan12ItemViewHolder.bind(i, item, isSelectionMode());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {

        // Values are item count() results: 1 builds a row holder wired to this adapter, 2 a footer
        // holder, 3 an extra holder; anything else throws.
        switch (n) {

            case 1:
                final RowViewHolder rowViewHolder = RowViewHolder.create(viewGroup);
                rowViewHolder.setOnItemClickListener(view -> handleRowClick(rowViewHolder, view));
                rowViewHolder.setOnItemSelectListener(view -> handleRowSelect(rowViewHolder, view));
                rowViewHolder.setOnItemLongClickListener(view -> handleRowLongClick(rowViewHolder, view));
                return rowViewHolder;

            case 2:
                return FooterViewHolder.create(viewGroup);

            case 3:
                return ExtraViewHolder.create(viewGroup);
        }

        throw new IllegalArgumentException("Invalid view type");
    }


    public void setItems(List<ItemCounter> items) {
        this.items = items;
        updateSelectionMode();
        notifyDataSetChanged();
    }

    public void setListener(MutedKeywordListener listener) {
        this.listener = listener;
    }

    /**
     * Only this method can turn selectionMode off; every row is redrawn because each bind receives
     * the flag.
     */
    public void setSelectionMode(boolean flag) {
        selectionMode = flag;
        notifyDataSetChanged();
    }

    public void updateItems(List<ItemCounter> items) {
        // The diff has to run before clear, since the callback was given this.items, the list
        // emptied on the next line; selectionMode is not recomputed here.
        DiffUtil.DiffResult updateItemsHelper = DiffUtil.calculateDiff(new ItemDiffCallback(this.items, items));
        this.items.clear();
        this.items.addAll(items);
        updateItemsHelper.dispatchUpdatesTo(this);
    }

    /**
     * Ignores positions holding no MutedKeywordItem, including out-of-range ones; selectionMode is
     * left unchanged.
     */
    void toggleSelection(int i) {
        ItemCounter obj = getItem(i);
        if (obj instanceof MutedKeywordItem) {
            MutedKeywordItem mutedKeywordItem = (MutedKeywordItem) obj;
            mutedKeywordItem.setSelected(!mutedKeywordItem.isSelected());
            notifyItemChanged(i);
        }
    }

    public void updateKeyword(PushSettings keyword, int n) {
        if (n >= 0 && n < getItemCount()) {

            ItemCounter obj = getItem(n);
            if (obj != null && obj.count() == 1) {

                MutedKeywordItem mutedKeywordItem = (MutedKeywordItem) ObjectUtils.cast(obj);
                // Replaced only when the descriptions match, for example the same description with
                // a new title; the row is redrawn for any in-range n either way.
                if (keyword != null && StringUtilsKt.equal(mutedKeywordItem.getKeyword().description, keyword.description)) {
                    mutedKeywordItem.setKeyword(keyword);
                }
            }
            notifyItemChanged(n);
        }
    }

    @Override
    public int getItemViewType(int n) {
        ItemCounter obj = getItem(n);
        if (obj != null) {
            return obj.count();
        }
        throw new RuntimeException("Position for view type: " + n + " out of bounds (0, " + items.size() + ") in MutedKeywordAdapter");
    }

    /**
     * Each callback gets the view, the keyword and the adapter position read at event time;
     * onKeywordLongClick's result becomes the long-click result.
     */
    public interface MutedKeywordListener {
        void onKeywordClick(View view, PushSettings keyword, int n);

        void onKeywordSelect(View view, PushSettings keyword, int n);

        boolean onKeywordLongClick(View view, PushSettings keyword, int n);
    }
}
