/*
 * Base for profile timelines that show the scrolling header. The constructor builds a header state
 * presenter for this fragment's timeline and page, and subscribes to fetch events. The host
 * activity gets that presenter from getHeaderState, and each batch of loaded items calls its
 * update. When a fetch completes, a host that is a ScrollingHeaderHost has its header disabled.
 * configureRequest adjusts each timeline request and adds a placeholder only when the scrolling
 * header is off.
 */
package com.twitter.profiles.scrollingheader;

import android.content.Context;

import unnamed.ActivityResult;
import unnamed.BaseProfileFragment;
import unnamed.BoundedQueue;
import unnamed.DmSearchAdapterSpec;
import unnamed.EventSource;
import unnamed.FetchResult2;
import unnamed.HeaderPresenterFactory;
import unnamed.InlineDismissController;
import unnamed.ItemActionListener;
import unnamed.ItemList4;
import unnamed.Lazy;
import unnamed.LingerImpressionHelper;
import unnamed.ListenerList;
import unnamed.MediaPrefetcher;
import unnamed.PinnedHeaderAdapter;
import unnamed.ProfileIds;
import unnamed.ScrollConfig;
import unnamed.ScribeAssociation2;
import unnamed.TimelineDependencies;
import unnamed.TimelineFragmentArgs;
import unnamed.TimelineIdentifier;
import unnamed.TimelineItem6;
import unnamed.TimelineItemScribeReporter;
import unnamed.TimelineViewportTracker;
import unnamed.Tweet2;

/**
 * Base class for timelines which make use of the Profile scrolling header.
 *
 * @see ScrollingHeaderHost
 */
public abstract class ProfileScrollingHeaderFragment extends BaseProfileFragment
        implements ScrollingHeaderHost.ScrollingHeaderDelegate {
    private final HeaderStatePresenter headerPresenter;

    public ProfileScrollingHeaderFragment(TimelineDependencies timelineDependencies,
            TimelineIdentifier identifier, TimelineFragmentArgs args, ItemActionListener<Tweet2>
            viewHider, LingerImpressionHelper<TimelineItem6> stopwatchHelper, BoundedQueue
            seenTracker, InlineDismissController dismissController, ListenerList<TimelineItem6> itemChangeNotifier,
                                         Context context, MediaPrefetcher mediaPrefetcher, TimelineItemScribeReporter scribeReporter,
                                         PinnedHeaderAdapter pinnedHeaderAdapter, DmSearchAdapterSpec<TimelineItem6> adapterSpec,
                                         EventSource<ActivityResult> resultSink,
                                         TimelineViewportTracker viewportTracker,
                                         ScribeAssociation2 associationInfo) {
        super(timelineDependencies, identifier, args, viewHider, stopwatchHelper, seenTracker,
                dismissController, itemChangeNotifier, context, mediaPrefetcher, scribeReporter,
                pinnedHeaderAdapter, adapterSpec, resultSink, viewportTracker, associationInfo);
        // This runs after the super constructor, so activity, getIdentifier() and the fragment
        // arguments are already available; the page number is read under the
        // "fragment_page_number" key.
        headerPresenter = HeaderPresenterFactory.create(activity, getIdentifier(),
                getFragmentArguments().getInt("fragment_page_number"));
        // Each FetchComplete event delivered by fetchEvents reaches resetHostHeader for as long as
        // the subscription lasts.
        fetchEvents.subscribe(this::resetHostHeader);
    }

    @Override
    protected void onSetupViews() {
        // Intentionally does nothing.
    }

    @Override
    protected boolean usesScrollingHeader() {
        return true;
    }

    @Override
    public Lazy.RequestBuilder configureRequest(Lazy.RequestBuilder requestBuilder) {
        // usesScrollingHeader returns true here, so the placeholder is set only when a subclass
        // overrides it to return false.
        if (!usesScrollingHeader()) {
            requestBuilder.setPlaceholder(ProfileIds.b);
        }

        // The scroll config and colors are applied to every request, whatever the header mode.
        requestBuilder.setScrollConfig(new ScrollConfig(false));
        requestBuilder.getOptions().setColors(ProfileIds.f, ProfileIds.d);

        return requestBuilder;
    }

    @Override
    protected void onItemsLoaded(ItemList4<TimelineItem6> itemList) {
        super.onItemsLoaded(itemList);
        // This is called after super, so the base handling of the new list runs before the
        // presenter updates.
        headerPresenter.update();
    }

    @Override
    public ScrollingHeaderHost.HeaderState getHeaderState() {
        return headerPresenter;
    }

    private void resetHostHeader(FetchResult2.FetchComplete event) {
        // Activities that are not a ScrollingHeaderHost are skipped, so this fragment can sit in
        // any activity without a failed cast.
        if (activity instanceof ScrollingHeaderHost) {
            final ScrollingHeaderHost host = (ScrollingHeaderHost) activity;
            host.setHeaderEnabled(false);
        }
    }
}
