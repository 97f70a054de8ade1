/*
 * Shows a place media timeline whose header scrolls with the list. The constructor hands every
 * dependency to the base profile fragment. It then builds a scrolling header controller from the
 * list view and the page number in the fragment arguments. Each time data arrives, the controller
 * is told the content changed, and that same controller is returned as the header state.
 */
package unnamed;

import android.content.Context;

import com.twitter.profiles.scrollingheader.ScrollingHeaderController;
import com.twitter.profiles.scrollingheader.ScrollingHeaderHost;

public class PlaceMediaScrollingHeaderFragment extends BaseProfileFragment implements ScrollingHeaderHost.ScrollingHeaderDelegate {

    private final ScrollingHeaderController scrollingHeaderController;

    public PlaceMediaScrollingHeaderFragment(TimelineDependencies dependencies, TimelineIdentifier identifier,
                                                    TimelineArgs args, ItemActionListener<Tweet2> itemActionListener, LingerImpressionHelper<TimelineItem6> lingerImpressionHelper,
                                                    BoundedQueue boundedQueue, InlineDismissController inlineDismissController, ListenerList<TimelineItem6> listenerList,
                                                    Context context, MediaPrefetcher mediaPrefetcher,
                                                    TimelineItemScribeReporter scribeReporter, PinnedHeaderAdapter pinnedHeaderAdapter,
                                                    DmSearchAdapterSpec<TimelineItem6> adapterSpec, EventStream<ActivityResult> activityResultEventSource,
                                                    TimelineViewportTracker viewportTracker, ScribeAssociation2 scribeAssociation) {
        super(dependencies, identifier, args, itemActionListener, lingerImpressionHelper, boundedQueue, inlineDismissController, listenerList, context, mediaPrefetcher, scribeReporter, pinnedHeaderAdapter, adapterSpec, activityResultEventSource, viewportTracker, scribeAssociation);
        // This runs after the base constructor, so getListView and getFragmentArgs read a
        // constructed base. Whoever creates this fragment must put the "fragment_page_number" int
        // into its arguments.
        this.scrollingHeaderController = ScrollingHeaderControllerFactory.create(host, getListView(), this.getFragmentArgs().getInt("fragment_page_number"));
    }

    @Override
    public Lazy.RequestBuilder configureBuilder(Lazy.RequestBuilder builder) {
        builder.setTitle(PlaceMediaResources.title);
        builder.setScribePage("place_media");
        builder.getEmptyState().setTitleAndDescription(PlaceMediaResources.emptyTitle, PlaceMediaResources.emptyDescription)
                .setAction(new ViewConfigurations.ViewConfiguration2(new ArgumentResult.ViewConfigurationBuilder()
                        .setText(StringResolver.fromResource(ToastResources.actionLabel)).build()));
        return builder;
    }

    @Override
    protected void onCreateContent() {
    }

    @Override
    protected void onDataReady(ItemList4<TimelineItem6> list) {
        // The base handles the new list first, so the controller is notified only after the base
        // has processed the data.
        super.onDataReady(list);
        this.scrollingHeaderController.onContentChanged();
    }

    @Override
    public ScrollingHeaderHost.HeaderState getScrollingHeaderView() {
        return this.scrollingHeaderController;
    }

    @Override
    protected boolean supportsScrollingHeader() {
        return true;
    }
}
