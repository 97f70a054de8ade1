/*
 * Static providers for a profile timeline screen. They build the timeline identifier and scribe
 * association from TimelineFragmentArgs, combine impression helpers, and expose the items, the
 * request mode and a listener list, mostly by reading straight from the args or the objects passed
 * in.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class RequestModule {
    public static ComposeResult createImageLoader(ItemHost adapterHost) {
        return SubtaskStateFactory.create(adapterHost);
    }

    public static ListenerList<TimelineItem6> createPresenter() {
        return new TimelineItemListeners();
    }

    public static Lazy<Object> castSubject(Lazy<TimelineItem6> timelineAdapterSelector) {
        // The wrapped value is cast through a raw Lazy to Lazy<Object>, so the element type is not
        // checked at this point.
        return (Lazy) GeocodeRequest.wrap(timelineAdapterSelector);
    }

    public static TimelineIdentifier buildAccountRequest(TimelineFragmentArgs args, UserIdentifier userIdentifier) {
        // Page size and tag come from the fragment args, and the owner from the user's numeric ID.
        return new TimelineIdentifier.Builder().setPageSize(args.getPageSize()).setTag(args.timelineTag).setOwnerId(userIdentifier.getId()).build();
    }

    public static LingerImpressionHelper<TimelineItem6> createPagedList(androidx.fragment.app.FragmentActivity lifecycle, ScribeAssociation2 scribeParams, TimelinePresenter presenter) {
        // Two helpers are combined, one built with the presenter and a default one without it, and
        // the resulting set goes into a CompositeCardListener.
        final var impressionHelpers = SetBuilder.of(ImpressionHelperFactory.create(lifecycle, scribeParams, presenter), new LingerImpressionHelper[]{ImpressionHelperFactory.createDefault(lifecycle, scribeParams)});
        return new CompositeCardListener(impressionHelpers);
    }

    public static Lazy<TimelineItem6> getItems(BaseProfileFragment savedStateListener) {
        return savedStateListener.getTimelineItems();
    }

    public static ScribeAssociation2 createRequestBuilder(TimelineFragmentArgs headerViewBindingDelegates) {
        // Association type and item type are both set to 6, with page, section and component taken
        // from the args.
        return (ScribeAssociation2) new ScribeAssociation2().setAssociationType(6).setPage(headerViewBindingDelegates.getPageName()).setSection(headerViewBindingDelegates.getSection()).setComponent(headerViewBindingDelegates.timelineTag).setItemType(6);
    }

    public static RequestParams getTimeline(TimelineFragmentArgs args) {
        return args.getRequestMode();
    }
}
