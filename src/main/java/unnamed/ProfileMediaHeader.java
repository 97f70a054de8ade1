/*
 * Configures the profile media timeline: it tags the list for scribe logging as profile_media and
 * picks an empty state. With the timeline feature on, the empty state has a button that logs a
 * client event and opens the composer; otherwise, if the empty-states feature is on and the
 * profile user's name is known, it shows a header naming that user, with no button.
 */
package unnamed;

import android.content.Context;

import com.twitter.app.profiles.di.retained.BaseProfileTimelineRetainedGraph;

public class ProfileMediaHeader extends ProfileTimelineHeader {
    private final Navigator<?> composerHelper;

    public ProfileMediaHeader(TimelineDependencies timelineDependencies, TimelineIdentifier identifier,
                              TimelineArgs timelineArgs, ItemSource<Tweet> loggedInUserTweetProvider,
                              LingerImpressionHelper<TimelineEntry> lingerImpressionHelper,
                              FollowManager followManager,
                              InlineDismissController inlineDismissController,
                              ItemCollectionProvider<TimelineEntry> itemCollectionProvider,
                              Context context,
                              MediaPrefetcher mediaPrefetcher,
                              TimelineItemScribeReporter timelineItemScribeReporter,
                              TimelinePinnedHeaderAdapter timelinePinnedHeaderAdapter,
                              DmSearchAdapterSpec<TimelineEntry> factory, ResultsHolder<SearchResult> resultsHolder,
                              ViewportController host,
                              ScribeAssociation scribeAssociation, ProfileTabVisibilityManager profileTabVisibilityManager, ProfileTabViewHandle profileTabViewHandle, Navigator<?> composerHelper) {
        // Every argument but composerHelper goes unchanged to ProfileTimelineHeader, in the same
        // order.
        super(timelineDependencies, identifier, timelineArgs, loggedInUserTweetProvider, lingerImpressionHelper,
                followManager, inlineDismissController, itemCollectionProvider, context, mediaPrefetcher,
                timelineItemScribeReporter, timelinePinnedHeaderAdapter, factory, resultsHolder, host,
                scribeAssociation, profileTabVisibilityManager, profileTabViewHandle);
        this.composerHelper = composerHelper;
    }
    @Override
    public ViewHost.ListOptions configureListOptions(ViewHost.ListOptions listOptions) {
        // Runs first, so the values set below are the ones left in listOptions.
        super.configureListOptions(listOptions);
        listOptions.setScribePage("profile_media");
        // When both flags are on, this branch wins because it is checked first; it uses the _self
        // string resources and adds an action button.
        if (isTimelineFeatureEnabled()) {
            ArgumentResult emptyConfig = new ArgumentResult.ViewConfigurationBuilder()
                    .setHeader(StringResolver.fromResource(ToastResources.media_empty_title_self))
                    .setDescription(StringResolver.fromResource(ToastResources.media_empty_description_self))
                    .setButtonText(StringResolver.fromResource(ToastResources.media_empty_button_self))
                    .setScribeSection(ScribeSection.Profile)
                    .build();
            listOptions.setEmptyLayout(ProfileLayouts.empty_state);
            // The action is showComposeTooltip, which logs an event and then starts the composer.
            listOptions.emptyStateOptions().setContainerId(ProfileIds.empty_container).setConfig(new EmptyStateViews.Config(emptyConfig).setOnActionClick(this::showComposeTooltip));
        } else if (EmptyStatesFeature.isEnabled()) {
            String userName = null;
            // The cast requires the retained graph to be a BaseProfileTimelineRetainedGraph; any
            // other graph type throws ClassCastException.
            ProfileUser user = ((BaseProfileTimelineRetainedGraph) objectGraphProvider.getRetainedObjectGraph()).getRetainedSubgraph().user;
            if (user != null) {
                userName = user.username;
            }
            // With no user or no username, this branch sets no empty layout, so listOptions keeps
            // whatever the base configured.
            if (userName != null) {
                // The title is formatted with the username, so it is built from resolved text
                // rather than a resource id.
                ArgumentResult emptyConfig = new ArgumentResult.ViewConfigurationBuilder()
                        .setHeader(StringResolver.fromText(requireResources().getString(ToastResources.media_empty_title_other, userName)))
                        .setDescription(StringResolver.fromResource(ToastResources.media_empty_description_other))
                        .setScribeSection(ScribeSection.Profile)
                        .build();
                listOptions.setEmptyLayout(ProfileLayouts.empty_state);
                listOptions.emptyStateOptions().setContainerId(ProfileIds.empty_container).setConfig(new EmptyStateViews.Config(emptyConfig));
            }
        }
        return listOptions;
    }

    private void showComposeTooltip() {
        // Logs the launch event first, then starts the composer with launch animation turned off.
        EventReporter.log(new ClientEventBuilder()
                .setEventNamespace("profile", "compose", "media", "timeline", "launch"));
        composerHelper.start(new ComposerActivityArgs().setAnimateLaunch(false));
    }
}
