package unnamed;

import com.google.android.material.tabs.TabLayout;
import dagger.internal.Preconditions;

public final class TabLayoutFactory implements Provider3<TabLayout> {

    /**
     * Builds tabs for the host, then applies Preconditions.checkNotNull.
     */
    public static TabLayout provide(ItemHost itemHost) {
        return Preconditions.checkNotNull(TabLayoutBuilder.build(itemHost));
    }
}
