/*
 * Configures a timeline named "following" and picks its empty state from the retained graph's
 * FollowingTimelineArgs. The choices are an invite prompt that navigates to people discovery, a
 * generic message when no owner username is known, or a title that includes the username. The
 * injected navigator is used only by the invite action; the other constructor arguments all go
 * straight to the base class. configureBuilder builds the empty-state item each time it runs, so
 * the args are read at that moment.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.twitter.app.users.di.retained.FollowingTimelineRetainedGraph;
import com.twitter.onboarding.connect.tab.PeopleDiscoveryContentViewArgs;

/**
 * Timeline view for the following timeline.
 */
public class FollowingTimelineViewDelegate extends BaseProfileFragment {

    private final Navigator<?> navigator;

    public FollowingTimelineViewDelegate(TimelineDependencies timelineDependencies, TimelineIdentifier identifier, TimelineFragmentArgs extraArgs, ItemActionListener<Tweet2> itemActionListener, LingerImpressionHelper<TimelineItem6> lingerImpressionHelper, BoundedQueue tweet2RecordingQueue, InlineDismissController inlineDismissController, ListenerList<TimelineItem6> tweetDeleteObserver, Context context, MediaPrefetcher prefetcher, TimelineItemScribeReporter scribeReporter, PinnedHeaderAdapter argumentViewConfigurationPinnedHeaderAdapter, DmSearchAdapterSpec<TimelineItem6> feedbackHandlerSpec, EventSource<ActivityResult> activityResultEventSource, TimelineViewportTracker viewportTracker, ScribeAssociation2 scribeAssociation, Navigator<?> navigator) {
        super(timelineDependencies, identifier, extraArgs, itemActionListener, lingerImpressionHelper, tweet2RecordingQueue, inlineDismissController, tweetDeleteObserver, context, prefetcher, scribeReporter, argumentViewConfigurationPinnedHeaderAdapter, feedbackHandlerSpec, activityResultEventSource, viewportTracker, scribeAssociation);
        this.navigator = navigator;
    }

    @SuppressLint("StringFormatInvalid")
    private EmptyStateViewDelegate.EmptyStateItem buildFollowersHeader() {
        // The retained graph is cast to FollowingTimelineRetainedGraph, so a graph of any other
        // type throws ClassCastException here.
        FollowingTimelineArgs args = ((FollowingTimelineRetainedGraph) retainedHolder.getRetainedGraph()).getArgs();
        String ownerUsername = args.getOwnerUsername();
        // The invite item is checked first, so it wins over both username cases and is shown even
        // when ownerUsername is null.
        if (shouldShowFollowers(args)) {
            return new EmptyStateViewDelegate.EmptyStateItem(
                    new ViewConfiguration.Builder()
                            .setTitle(StringResolver.ofRes(StringIds.empty_invite_title))
                            .setBody(StringResolver.ofRes(StringIds.empty_invite_body))
                            .setImage(EmptyStateImage.Followers)
                            .setActionText(StringResolver.ofRes(ResourceIds8.RESOURCE_ID))
                            .setPaddingRes(0)
                            .build()
            ).setCallback(this::onInviteClicked);
        }
        // With no username the title cannot be formatted, so fixed title and body resources are
        // used instead.
        if (ownerUsername == null) {
            return new EmptyStateViewDelegate.EmptyStateItem(
                    new ViewConfiguration.Builder()
                            .setTitle(StringResolver.ofRes(StringIds.empty_title))
                            .setBody(StringResolver.ofRes(StringIds.empty_body))
                            .setImage(EmptyStateImage.Followers)
                            .build()
            );
        }
        // The username is substituted into the title format string, and the body is the same
        // resource as in the null-username case.
        return new EmptyStateViewDelegate.EmptyStateItem(
                new ViewConfiguration.Builder()
                        .setTitle(StringResolver.ofString(getResources()
                                .getString(StringIds.empty_title_with_username, ownerUsername)))
                        .setBody(StringResolver.ofRes(StringIds.empty_body))
                        .setImage(EmptyStateImage.Followers)
                        .build()
        );
    }

    /**
     * Defers the decision to FollowersPolicy, passing the owner id, the owner username and the
     * current AppState.
     */
    private boolean shouldShowFollowers(FollowingTimelineArgs args) {
        return FollowersPolicy
                .shouldShow(args.getOwnerUserId(), args.getOwnerUsername(),
                        AppState.current());
    }

    private void onInviteClicked() {
        navigator.navigate(PeopleDiscoveryContentViewArgs.INSTANCE);
    }

    @Override
    protected TimelineRequest.Builder configureBuilder(TimelineRequest.Builder builder) {
        builder.setName("following");
        // The empty-state item is built now, so which variant appears is fixed when the request is
        // configured.
        builder.setEmptyState(buildFollowersHeader());
        return builder;
    }

    @Override
    protected ComposerCallbacks2 createContentHost() {
        // The timeout is passed as a method reference rather than a value, so it is evaluated
        // whenever AutoRefreshPolicy calls it.
        return new AutoRefreshPolicy(this::getAutoRefreshTimeoutMillis, true, true, this);
    }
}
