/*
 * Builds timeline adapters. createFactory captures an inflater and a dark mode manager in a
 * view-holder factory that inflates ProfileLayoutIds.ITEM into a TimelineViewBinder. It returns a
 * four-argument function that passes that factory, the items, the item size, the held view item
 * and the mode to a new TimelineItemAdapter. defaultFactory returns
 * DefaultScribeAssociations.get().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Utility class for view creation.
 */
public final class ViewFactories {

    public static TimelineViewBinder createViewHolder(LayoutInflater inflater,
                                                            DarkModeManager2 darkModeManager,
                                                            ViewGroup parent,
                                                            HeldViewItem viewHeld) {
        // With attachToRoot false, the view gets the parent's layout params but is not added to
        // the parent.
        return new TimelineViewBinder(ViewHolderParent.create(inflater.inflate(ProfileLayoutIds.ITEM, parent, false)), viewHeld, darkModeManager);
    }

    public static TimelineItemAdapter createList(DialogCreator viewHolderFactory,
                                                        List items,
                                                        Integer itemSize,
                                                        HeldViewItem viewHeld,
                                                        ItemAdapter3.ViewMode viewMode) {
        // The arguments are reordered to match the TimelineItemAdapter constructor: items, held
        // item, factory, mode, size.
        return new TimelineItemAdapter(items, viewHeld, viewHolderFactory, viewMode, itemSize);
    }

    public static ScribeAssociation2 defaultFactory() {
        return DefaultScribeAssociations.get();
    }

    public static QuadFunction<List<TimelineItem>, Integer, HeldViewItem, ItemAdapter3.ViewMode, TimelineItemAdapter> createFactory(LayoutInflater inflater,
                                                                                                DarkModeManager2 darkModeManager) {
        DialogCreator viewHolderFactory =
                (DialogCreator<ViewGroup, HeldViewItem, TimelineViewBinder>) (parent, viewHeld) -> ViewFactories.createViewHolder(inflater, darkModeManager, parent, viewHeld);
        return (items, itemSize, viewHeld, mode) ->
                ViewFactories.createList(viewHolderFactory, items, itemSize, viewHeld, mode);
    }
}
