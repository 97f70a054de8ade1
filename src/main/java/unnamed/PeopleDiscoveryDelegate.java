/*
 * Profile timeline delegate for people discovery: it hands all dependencies to the base class,
 * tags timeline requests, adds a view configuration section whose callback triggers a refresh, and
 * sets a five-minute refresh timeout.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class PeopleDiscoveryDelegate extends BaseProfileFragment {

    public PeopleDiscoveryDelegate(TimelineDependencies dependencies, TimelineIdentifier timelineId, TimelineFragmentArgs fragmentArgs, ItemActionListener<Tweet2> actionListener, LingerImpressionHelper<TimelineItem6> lingerHelper, BoundedQueue boundedQueue, InlineDismissController dismissController, ListenerList<TimelineItem6> listenerList, Context context, MediaPrefetcher mediaPrefetcher, TimelineItemScribeReporter scribeReporter, PinnedHeaderAdapter pinnedHeaderAdapter, DmSearchAdapterSpec<TimelineItem6> adapterSpec, EventSource<ActivityResult> activityResultSource, TimelineViewportTracker viewportTracker, ScribeAssociation2 scribeAssociation) {
        super(dependencies, timelineId, fragmentArgs, actionListener, lingerHelper, boundedQueue, dismissController, listenerList, context, mediaPrefetcher, scribeReporter, pinnedHeaderAdapter, adapterSpec, activityResultSource, viewportTracker, scribeAssociation);
    }

    @Override
    protected TimelineRequest.Builder configure(TimelineRequest.Builder requestBuilder) {
        requestBuilder.setTag("people_discovery");

        // Title, subtitle and button text are resolved from string keys each time configure runs;
        // layout type 1 is passed as is.
        SectionItems.ViewConfigurationItem viewConfiguration = new SectionItems.ViewConfigurationItem(new ViewConfiguration.Builder()
                .setTitle(StringResolver.resolve(PeopleDiscoveryStrings.TITLE))
                .setSubtitle(StringResolver.resolve(PeopleDiscoveryStrings.SUBTITLE))
                .setButtonText(StringResolver.resolve(PeopleDiscoveryStrings.BUTTON_TEXT))
                .setLayoutType(1)
                .build());
        // Binds the item's callback to this delegate, so activating the section calls
        // refreshPeople, which passes 3 to the base refresh.
        viewConfiguration.setCallback(PeopleDiscoveryDelegate.this::refreshPeople);

        // The builder is changed in place and also returned.
        requestBuilder.getSection().add(viewConfiguration);
        return requestBuilder;
    }

    private void refreshPeople() {
        refresh(3);
    }

    @Override
    protected long getRefreshTimeoutMillis() {
        // Five minutes, that is 300000 milliseconds.
        return TimeUnit.MINUTES.toMillis(5);
    }
}
