/*
 * Sets up a profile timeline tab whose request carries a component name, a tab id and two dialogs.
 * configure lets the base controller fill the builder first and then adds these values. The prompt
 * title depends on whether the viewed user is the current one. Confirming the second dialog
 * dismisses it and finishes with result code 3. All constructor arguments pass straight to the
 * base class.
 */
package unnamed;

import android.content.Context;

public class ProfileSuperFollowTweetsController extends BaseTimelineController{
    public ProfileSuperFollowTweetsController(TimelineDependencies timelineDeps, TimelineIdentifier TimelineId, TimelineFragmentArgs initialState, ItemActionListener<Tweet2> tweetActionListener, LingerImpressionHelper<TimelineItem6> lingerImpressionHelper, BoundedQueue impressionBoundedQueue, InlineDismissController inlineDismissController, ListenerList<TimelineItem6> timelineListeners, Context context, MediaPrefetcher mediaPrefetcher, TimelineItemScribeReporter scribeReporter, PinnedHeaderAdapter pinnedHeaderAdapter, DmSearchAdapterSpec<TimelineItem6> timelineAdapterSpec, EventSource<ActivityResult> activityResultObserveable, TimelineViewportTracker TimelineViewportTracker, ScribeAssociation2 scribeAssociation, TimelineConfig timelineConfig, TimelineCallbacks timelineCallbacks, Navigator<?> navigator) {
        super(timelineDeps, TimelineId, initialState, tweetActionListener, lingerImpressionHelper, impressionBoundedQueue, inlineDismissController, timelineListeners, context, mediaPrefetcher, scribeReporter, pinnedHeaderAdapter, timelineAdapterSpec, activityResultObserveable, TimelineViewportTracker, scribeAssociation, timelineConfig, timelineCallbacks, navigator);
    }

    private ViewConfiguration2 buildPromptDialog() {
        TwitterUser user = this.user;
        // A null user falls back to the literal "username", so the formatted title still gets an
        // argument.
        String userName = user == null ? "username" : user.getUsername();
        // The viewer's own profile gets a fixed title resource, while anyone else's title is
        // formatted with their username.
        ArgumentResult builder = new ViewConfigurationBuilder().setTitle(isCurrentUser() ? StringResolver.resolveResource(ResourceIds73.superFollowTweetsPromptTitleSelf) : StringResolver.resolveText(getContext().getString(ResourceIds73.superFollowTweetsPromptTitle, new Object[]{userName}))).setMessage(StringResolver.resolveResource(ResourceIds73.superFollowTweetsPromptMessage)).build();
        return new ViewConfiguration2(builder);
    }

    private ViewConfiguration2 buildConfirmDialog() {
        ArgumentResult builder = new ViewConfigurationBuilder().setTitle(StringResolver.resolveResource(ResourceIds73.superFollowTweetsConfirmTitle)).setMessage(StringResolver.resolveResource(ResourceIds73.superFollowTweetsConfirmMessage)).setConfirmButtonText(StringResolver.resolveResource(ResourceIds73.superFollowTweetsConfirmButton)).build();
        // Only this dialog gets confirm button text and a listener; the prompt dialog has neither.
        return new ViewConfiguration2(builder).setOnConfirmListener(() -> onConfirmClicked());
    }

    private void onConfirmClicked() {
        dismissDialog();
        finishWithResult(3);
    }

    @Override
    public RequestBuilder configure(RequestBuilder builder) {
        // Base configuration runs first, and the values below are added on top of whatever it set.
        super.configure(builder);
        builder.setComponentName("profile_super_follow_tweets");
        // Both dialogs are rebuilt on every configure call, so the prompt title reflects the user
        // field at that moment.
        builder.dialogConfig().setTabId(ProfileTabIds.superFollowTweets).setPromptDialog(buildPromptDialog()).setConfirmDialog(buildConfirmDialog());
        return builder;
    }

    @Override
    protected int getLayoutResourceId() {
        return ResourceIds73.superFollowTweetsTimelineResId;
    }
}
