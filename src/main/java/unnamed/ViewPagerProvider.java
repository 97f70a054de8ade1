package unnamed;

import androidx.viewpager.widget.ViewPager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides a dependency injected {@link ViewPager} from an {@link ItemHost}.
 */
public final class ViewPagerProvider implements Factory<ViewPager> {

    /**
     * @param itemHost The container of the {@link ViewPager}
     * @return The {@link ViewPager}
     */
    public static ViewPager provide(ItemHost itemHost) {
        // Gets the pager from ViewPagerModule and passes it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ViewPagerModule.provideViewPager(itemHost));
    }
}
