package unnamed;

import dagger.internal.Preconditions;

public final class TimelineProvider6 implements Provider3<ItemAdapter<TimelineItem3>> {

    public static ItemAdapter<TimelineItem3> provide(DmSearchAdapterSpec<TimelineItem3> dmSearchAdapterSpec, CwItemAdapter cwItemAdapter, CompletableAction completableAction) {
        // Builds the adapter from all three arguments and routes it through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(BusinessHoursProviders.createBusinessHoursPresenter(dmSearchAdapterSpec, cwItemAdapter, completableAction));
    }
}
