/*
 * Shows a timeline through BaseTimelineFragment and, when SafetyModeModal is enabled, adds a
 * header whose buttons start a report flow, a block or tweet request, or a deletion. One
 * "autoblocked" argument flag, written by Args.ArgsBuilder and read at construction, picks both
 * the action button's behaviour and the impression event name. Each handler resolves one id from
 * the args and either queues an operation on requestController or launches the report flow,
 * flushing activityFinisher on success, before a launch, or at once when the id is null.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.twitter.report.subsystem.ReportFlowWebViewResult
import javax.inject.Provider

/**
 * Timeline of flagged tweets, with an optional header of actions on them.
 */
class AutoblockedTimelineFragment(
    dependencies: TimelineDependencies,
    navigator: Navigator<*>,
    inflater: LayoutInflater,
    private val requestController: RequestDispatcher,
    private val activityFinisher: ResultSink,
    genericTimelinePresenter: Provider<NewTweetsBannerPresenter>,
    timelineIdentifier: TimelineIdentifier,
    args: TimelineFragmentArgs,
    dmComposeHandler: ItemActionListener<Tweet2>,
    lingerImpressionHelper: LingerImpressionHelper<TimelineItem6>,
    friendshipCache: FollowManager,
    inlineDismissController: InlineDismissController,
    itemCollectionProvider: ListenerList<TimelineItem6>,
    applicationContext: Context,
    mediaPrefetcher: MediaPrefetcher,
    timelineItemScribeReporter: TimelineItemScribeReporter,
    itemBinderDirectory: DmSearchAdapterSpec<TimelineItem6>,
    results: EventSource<ActivityResult>,
    viewportController: TimelineViewportTracker,
    oneOffTimelineCleanUpJob: TimelineCleanUpJob,
    scribeAssociation: ScribeAssociation2,
    timelinePinnedHeaderAdapter: PinnedHeaderAdapter,
) : BaseTimelineFragment(
    dependencies,
    genericTimelinePresenter,
    timelineIdentifier,
    args,
    dmComposeHandler,
    lingerImpressionHelper,
    friendshipCache,
    inlineDismissController,
    itemCollectionProvider,
    applicationContext,
    mediaPrefetcher,
    timelineItemScribeReporter,
    timelinePinnedHeaderAdapter,
    itemBinderDirectory,
    results,
    viewportController,
    oneOffTimelineCleanUpJob,
    scribeAssociation
) {
    // Must stay above the init block, which reads it, because Kotlin runs initializers and init
    // blocks in declaration order. A missing key yields false, which selects the block button and
    // the shadow_flagged_tweets event.
    private val isAutoblocked = getFragmentArguments().getBoolean("autoblocked", false)

    init {
        // Without the feature no header is added, but the impression below is still logged.
        if (SafetyModeModal.isEnabled()) {
            // action header, shown only when enabled
            getTimelineList().addHeaderView(inflater.inflate(R.layout.autoblocked_timeline_header, null).apply {
                findViewById<TextView>(R.id.report_button).setOnClickListener { openReportFlow() }
                findViewById<TextView>(R.id.action_button).apply {
                    // For example, autoblocked=true labels the button R.string.request_tweets and
                    // wires submitRequestTweets, while false uses R.string.block and
                    // submitBlockAction.
                    if (isAutoblocked) {
                        text = resources.getString(R.string.request_tweets)
                        setOnClickListener { submitRequestTweets() }
                    } else {
                        text = resources.getString(R.string.block)
                        setOnClickListener { submitBlockAction() }
                    }
                }
                findViewById<TextView>(R.id.delete_button).setOnClickListener { submitDeleteFlaggedTweets() }
            })
        }
        // Logs one impression each time the fragment is constructed, with a five-part event name
        // whose middle three parts are empty.
        Analytics.get().log(ClientEventLog().withEventName(
            EventName.fromParts(
                if (isAutoblocked) "flagged_tweets" else "shadow_flagged_tweets", "", "", "", "impression"
            )
        ))
    }

    // Declared after init, so it is still unset while the header is built; the click lambdas read
    // it only when invoked, after construction has finished.
    private val reportResultLauncher = navigator.registerForResult<ActivityResultKey, ReportFlowWebViewResult> (
        ReportFlowWebViewResult::class.java,
        ResultParser.create(
            ReportFlowWebViewResult::class.java
        )
    )
    // The cast throws if args is not a ScribeFragmentArgs; a null userId makes every handler skip
    // its request and just flush.
    private val tweetId: Long? = (args as ScribeFragmentArgs).userId?.toLong()

    // Queues a FlaggedTweetsOperation with mContentOwner and a final argument of 1; this listener
    // flushes only from onSuccess.
    private fun submitDeleteFlaggedTweets() {
        val tweetId = tweetId ?: run {
            activityFinisher.flush()
            return
        }
        requestController.enqueue(
            FlaggedTweetsOperation(
                session,
                mContentOwner,
                tweetId,
                null,
                1
            ).withListener(object : MediaResponse2.Listener<FlaggedTweetsOperation> {
                override fun onSuccess(operation: FlaggedTweetsOperation) {
                    activityFinisher.flush()
                }
            })
        )
    }

    // Flushes before the null check, so it flushes even when the launch follows; the key targets
    // the id with shouldHandleApiRequests set.
    private fun openReportFlow() {
        activityFinisher.flush()
        val tweetId = tweetId ?: return
        reportResultLauncher.cancel(
            ActivityResultKey().setTargetId(
                tweetId
            ).setShouldHandleApiRequests(true)
        )
    }

    // Like submitDeleteFlaggedTweets, but passes mOwner and a final argument of 3.
    private fun submitRequestTweets() {
        val tweetId = tweetId ?: run {
            activityFinisher.flush()
            return
        }
        requestController.enqueue(
            FlaggedTweetsOperation(
                session,
                mOwner,
                tweetId,
                null,
                3
            ).withListener(object : MediaResponse2.Listener<FlaggedTweetsOperation> {
                override fun onSuccess(operation: FlaggedTweetsOperation) {
                    activityFinisher.flush()
                }
            })
        )
    }

    // Queues a BlockOperation for the id with mContentOwner, flushing on success.
    private fun submitBlockAction() {
        val tweetId = tweetId ?: run {
            activityFinisher.flush()
            return
        }
        requestController.enqueue(
            BlockOperation(
                mContentOwner,
                tweetId
            ).withListener(object : MediaResponse2.Listener<BlockOperation> {
                override fun onSuccess(operation: BlockOperation) {
                    activityFinisher.flush()
                }
            })
        )
    }

    class Args(bundle: Bundle) : ScribeFragmentArgs(bundle) {

        class ArgsBuilder(bundle: Bundle?) :
            ScribeFragmentArgs.BaseBuilder<ScribeFragmentArgs, ArgsBuilder>(bundle) {
            override fun build(): ScribeFragmentArgs {
                return Args(mBundle)
            }

            /**
             * Writes the same "autoblocked" key that the fragment reads at construction, so the
             * two strings must match.
             */
            fun setAutoblocked(autoblocked: Boolean) = apply {
                mBundle.putBoolean("autoblocked", autoblocked)
            }
        }
    }

    companion object
}
