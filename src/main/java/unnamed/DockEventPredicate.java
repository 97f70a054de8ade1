/*
 * Accepts an item when LiveEventVideoDockingController.isSetMember finds it in the set given at
 * construction.
 */
package unnamed;

import com.twitter.aeromod.liveevent.dock.LiveEventVideoDockingController;

import java.util.Set;

/**
 * Predicate that checks items against the given set.
 */
public final class DockEventPredicate implements Predicate2 {

    public final Set allowedItems;

    public DockEventPredicate(Set items) {
        allowedItems = items;
    }

    @Override
    public Predicate2 copy() {
        return ViewHelper.copy(this);
    }

    @Override
    public final boolean apply(final Object item) {
        // Every item is cast to Level first, so an item of another type throws ClassCastException.
        return LiveEventVideoDockingController.isSetMember(allowedItems, (Level) item);
    }
}
