package unnamed;

import javax.inject.Provider;

/**
 * Active when items are loaded, their count is below the maximum item count of the timeline and
 * the timeline state is not loading.
 */
public class RefreshPolicy implements ReadOnlyMarker {

    private final Provider<ItemSource<TimelineItem6>> itemsProvider;
    private final Provider<TimelineState> flagsProvider;

    private final int threshold;

    RefreshPolicy(Provider<ItemSource<TimelineItem6>> itemsProvider,
                  Provider<TimelineState> flagsProvider, TimelineFragmentArgs args) {
        this.itemsProvider = itemsProvider;
        this.flagsProvider = flagsProvider;
        // The maximum is read once, when the policy is constructed.
        threshold = args.getMaxItems();
    }

    @Override
    public boolean isActive() {
        boolean active;

        ItemSource<TimelineItem6> items = this.itemsProvider.get();

        // An unloaded or empty source is never active.
        if (!items.hasItems() || items.getItems().size() == 0) {
            active = false;
        } else {
            // Reaching the maximum counts as exceeded. For example, 200 items against a maximum of
            // 200 is inactive, and so is any loading state.
            boolean isThresholdExceeded = items.getItems().size() >= threshold;
            active = !(flagsProvider.get().isLoading() || isThresholdExceeded);
        }

        return active;
    }
}
