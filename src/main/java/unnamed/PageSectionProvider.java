package unnamed;

import dagger.internal.Preconditions;

/**
 * A factory for creating PageSection objects.
 */
public final class PageSectionProvider implements Provider3<PageSection> {
    /**
     * Creates a new PageSection object.
     */
    public static PageSection provide(TimelineFragmentArgs fragmentArgs) {
        // The factory result passes through checkNotNull before it is returned.
        return Preconditions.checkNotNull(PageSectionFactory.create(fragmentArgs));
    }
}
