/*
 * Supplies the TimelineTweetItem that PanelModelFactory builds from an ItemSelector, rejecting
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PanelModelProvider implements Provider3<TimelineTweetItem> {
    public static TimelineTweetItem provide(ItemSelector itemSelector) {
        return Preconditions.checkNotNullFromProvides(PanelModelFactory.create(itemSelector));
    }
}
