/*
 * Extends the profile timeline base with a moderation-result subscription, made in the constructor
 * and kept in a composite disposable, so results can arrive at any point until teardown. Each
 * result becomes an in-app message. On teardown of a finishing activity, the fragment schedules
 * the timeline deletion before disposing the subscription and calling the base teardown.
 */
package unnamed;

import android.content.Context;

import com.twitter.app.timeline.moderation.ModeratedTimelineArgs;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Timeline of moderated tweets. Reports the result of un-hiding a reply and deletes the
 * moderated tweets list once the activity finishes.
 */
public class ModeratedTimelineFragment extends BaseProfileFragment {

	private final CompositeDisposable disposables = new CompositeDisposable();
	private final InAppMessageController eventReporter =
		new InAppMessageController(ProvidersKt.getInstance(), Metrics.getInstance());

	public ModeratedTimelineFragment(TimelineDependencies timelineDependencies, TimelineIdentifier timelineIdentifier, TimelineFragmentArgs timelineFragmentArgs, ItemActionListener<Tweet2> itemActionListener, LingerImpressionHelper<TimelineItem6> lingerImpressionHelper, BoundedQueue boundedQueue, InlineDismissController inlineDismissController, ListenerList<TimelineItem6> listenerList, Context context, MediaPrefetcher mediaPrefetcher, TimelineItemScribeReporter timelineItemScribeReporter, PinnedHeaderAdapter pinnedHeaderAdapter, DmSearchAdapterSpec<TimelineItem6> dmSearchAdapterSpec, EventSource<ActivityResult> eventSource, TimelineViewportTracker timelineViewportTracker, ScribeAssociation2 scribeAssociation, ModerationRepository moderation) {
		super(timelineDependencies, timelineIdentifier, timelineFragmentArgs, itemActionListener, lingerImpressionHelper, boundedQueue, inlineDismissController, listenerList, context, mediaPrefetcher, timelineItemScribeReporter, pinnedHeaderAdapter, dmSearchAdapterSpec, eventSource, timelineViewportTracker, scribeAssociation);

		disposables.add(moderation.observeResults().subscribe(this::handleModerationChange, this::handleModerationError));
	}

	private void handleModerationChange(TweetUpdateResult result) throws Exception {
		// Success alone is not enough: a result that succeeded without updating the database still
		// shows the failure text.
		if (result.isSuccess() && result.isDatabaseUpdated()) {
			eventReporter.show(new SystemInAppMessageData.Builder()
				.setTextRes(ResourceIds73.reply_unhidden_confirmation)
				.setIconIdentifier(9)
				.setDuration(MessagePresenter.Timeout.Medium.INSTANCE)
				.setScribeElement("reply_unhidden").build2());
		} else {
			eventReporter.showText(ResourceIds73.moderation_action_failed);
		}
	}

	/**
	 * Stream errors show the same failure text as an unsuccessful result.
	 */
	private void handleModerationError(Throwable throwable) throws Exception {
		eventReporter.showText(ResourceIds73.moderation_action_failed);
	}

	@Override
	protected Lazy.RequestBuilder configureRequest(Lazy.RequestBuilder builder) {
		// Only the timeline name is set; the rest of the builder passes through unchanged.
		return builder.setTimelineName("moderated_tweets");
	}

	@Override
	public void onTeardown() {
		// When the activity finishes, delete the list holding the moderated tweets
		if (activity.isFinishing()) {
			ModeratedTimelineArgs args = (ModeratedTimelineArgs) ObjectUtils.cast(getArgs());
			ListsSchema listsSchema = new ListsSchema(DatabaseHelper2.createLoader(owner));
			// The identifier takes the owner's id, the args' page size as the timeline type, and
			// the args' tag, so the delete targets the timeline stored under those three values.
			TimelineIdentifier timelineIdentifier = new TimelineIdentifier.Builder()
				.setOwnerId(owner.getId())
				.setTimelineType(args.getPageSize())
				.setTimelineTag(args.timelineTag).build2();
			// The delete runs through BackgroundExecutor rather than on the teardown thread, and
			// the static helper lets the lambda capture only the schema and the identifier.
			BackgroundExecutor.execute(() -> submitModerationRequest(listsSchema, timelineIdentifier));
		}
		// Disposing here stops moderation results from showing messages once the fragment is torn
		// down.
		disposables.dispose();
		super.onTeardown();
	}

	private static void submitModerationRequest(ListsSchema listsSchema, TimelineIdentifier timelineIdentifier) throws Exception {
		// Delete the moderated tweets list
		listsSchema.deleteTimeline(timelineIdentifier, null);
	}
}
