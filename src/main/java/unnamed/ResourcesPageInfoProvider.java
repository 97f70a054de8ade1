package unnamed;

import android.content.res.Resources;
import dagger.internal.Preconditions;

/**
 * A factory for creating PageInfo objects.
 */
public final class ResourcesPageInfoProvider implements Provider3<PageInfo> {
    /**
     * Creates a new PageInfo object.
     */
    public static PageInfo provide(Resources resources) {
        // The factory result passes through checkNotNull before it is returned.
        return Preconditions.checkNotNull(ResourcesPageInfoFactory.create(resources));
    }
}
