package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutFactory implements Provider3<TabLayout> {

    /**
     * Builds tabs for the host, then applies ProviderUtils3.nonNull.
     */
    public static TabLayout provide(ItemHost itemHost) {
        return ProviderUtils3.nonNull(TabLayoutBuilder.build(itemHost));
    }
}
