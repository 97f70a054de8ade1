/*
 * Fetches a nudge for the tweet being replied to, keeps it as saved state and shows it in a bottom
 * popup, logging impressions, expand and collapse actions and composer cancels. fetchNudge first
 * checks a feature flag and shouldShowNudge, then runs the request on the io scheduler. On the
 * main scheduler it turns the returned config into a HumanizationNudgeSavedState and calls
 * showNudge. showNudge, restoreState and buildPopupContent share that state field, and the popup's
 * expand and collapse callbacks write back into it. Each fetch subscription is disposed when
 * releaseCompletable completes.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import com.twitter.util.user.UserIdentifier
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class HumanizationNudgePresenter(
        private val context: Context,
        private val httpRequestController: RequestDispatcher,
        private val ioScheduler: Scheduler,
        private val mainScheduler: Scheduler,
        private val bottomPopupDelegate: BottomPopupHost,
        private val releaseCompletable: CompletableAction,
        savedStateHandler: StateNotifier
) : StatefulPresenter<HumanizationNudgeSavedState> {
    /**
     * Emits the id of each nudge shown; onComposerCancel reads its latest value, which stays null
     * until showNudge has emitted once.
     */
    val nudgeIdSubject: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Null until a nudge is fetched or restored; showNudge and buildPopupContent return early
     * while it is null.
     */
    private var state: HumanizationNudgeSavedState? = null
    private val nudgeLogger = NudgeAnalyticsReporter()
    /**
     * Handed to the popup as its requestExpandObservable; as a BehaviorSubject it replays the last
     * setExpanded event to a popup that subscribes later.
     */
    private val expandEventSubject: BehaviorSubject<HumanizationNudgeExpandEvent> = BehaviorSubject.create()
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Returns the same mutable object the popup callbacks update, so a saved value carries the
     * last expand or collapse.
     */
    override val savedState: HumanizationNudgeSavedState? get() = state

    init {
        savedStateHandler.subscribeAll(this)
        // Clears the composite once releaseCompletable completes.
        releaseCompletable.onCompleteRun(subscriptions::clear)
    }

    override fun restoreState(savedState: HumanizationNudgeSavedState) {
        // recordImpression stays false here, so a restored popup is shown again without logging a
        // second impression.
        state = savedState
        showNudge()
    }

    fun setExpanded(expanded: Boolean) {
        // Every event uses COLLAPSE mode; the Boolean carries whether the popup should be
        // expanded.
        expandEventSubject.onNext(HumanizationNudgeExpandEvent(ExpandCollapseMode.COLLAPSE, expanded))
    }

    fun fetchNudge(userIdentifier: UserIdentifier, replyToTweet: Tweet2) {

        // Both the fetch flag, which defaults to false, and shouldShowNudge must pass before any
        // request is made.
        if (FeatureFlags.getBoolean("nudges_android_humanization_fetch_nudge_enabled", false, userIdentifier)
            && this.shouldShowNudge(replyToTweet, userIdentifier)) {

            // The request runs on ioScheduler and its result is handled on mainScheduler, so the
            // success handler touches state and the popup on the main thread.
            val nudgeRequest = httpRequestController.execute(
                HumanizationNudgeRequest(userIdentifier, replyToTweet.rawId)
            )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { request ->
                    val config = request.response.data
                    // A missing data object and a missing config both end in the no-config skip
                    // log.
                    val nudge = config?.config

                    if (nudge != null) {
                        // Show nudge only if enabled
                        if (FeatureFlags.getBoolean("nudges_android_humanization_show_nudge_enabled", false, userIdentifier)) {
                            // Link-to-profile nudges start collapsed; every other reason starts
                            // expanded.
                            this.state = HumanizationNudgeSavedState(userIdentifier.id,
                                replyToTweet, nudge,
                                /* initiallyExpanded = */ nudge.primaryReason != HumanizationNudge.Reason.LINK_TO_PROFILE)

                            // Only this fresh-fetch path logs an impression.
                            this.showNudge(/* recordImpression = */ true)

                            // Record that the nudge was shown
                            HumanizationNudgeGate.forUser(userIdentifier).recordNudgeShown()
                        } else {
                            NudgeSkipLogger.logDisabled(userIdentifier)
                        }
                    } else {
                        NudgeSkipLogger.logNoConfig(userIdentifier)
                    }
                }, {
                    // Request errors are only reported; state and the popup are left unchanged.
                    throwable -> ErrorReporter.log(throwable)
                }
            )
            // Each call to fetchNudge registers its own disposer with releaseCompletable.
            releaseCompletable.onCompleteRun(nudgeRequest::dispose)
        }
    }

    fun onComposerCancel(userIdentifier: UserIdentifier) {
        // If no nudge was ever shown, the cancel result is not logged, but the popup is still
        // hidden.
        val nudgeId = nudgeIdSubject.value
        if (nudgeId != null) {
            nudgeLogger.logNudgeResult(userIdentifier, nudgeId, RecordNudgeResultRequest.NudgeResultType.CancelComposer, null)
        }

        this.bottomPopupDelegate.hide()
    }

    private fun buildPopupContent(): HumanizationNudgePopupData? {
        // Returning null here makes showNudge stop without showing anything.
        val localState = this.state ?: return null
        val owner = UserIdentifier.fromId2(localState.userId)

        // Avatar data comes from the tweet being replied to: its secondary text (empty when null),
        // its raw id and a reply toggle setting for its canonical author.
        val avatarData = HumanizationNudgePopupData.AvatarData(
            localState.contextualTweet.secondaryText.orEmpty(),
            localState.contextualTweet.rawId,
            HumanizationTweetReplyToggleSetting.create(localState.contextualTweet.canonicalTweet.author))
        // onExpand and onCollapse log the action and write initiallyExpanded back into the shared
        // state, so after a save and restore the popup opens in the same form.
        val expandabilityData = HumanizationNudgePopupData.ExpandabilityData(
            initiallyExpanded = localState.initiallyExpanded,
            requestExpandObservable = this.expandEventSubject,
            onExpand = {
                nudgeLogger.logNudgeUserAction(owner, localState.nudge.nudgeId, RecordNudgeActionRequest.NudgeActionType.Expand)
                localState.initiallyExpanded = true
            },
            onCollapse = {
                nudgeLogger.logNudgeUserAction(owner, localState.nudge.nudgeId, RecordNudgeActionRequest.NudgeActionType.Collapse)
                localState.initiallyExpanded = false
            }
        )
        // The when has no else branch and covers all four reasons, so adding a Reason value
        // requires a new branch here.
        return when (localState.nudge.primaryReason) {
            HumanizationNudge.Reason.MUTUAL_FOLLOWERS -> buildFollowersContent(
                this.context.resources, localState.nudge, localState.contextualTweet,
                avatarData, expandabilityData)

            HumanizationNudge.Reason.MUTUAL_TOPICS -> buildTopicsContent(
                this.context.resources, localState.nudge, localState.contextualTweet,
                avatarData, expandabilityData)

            HumanizationNudge.Reason.BIO -> buildBioContent(
                this.context.resources, localState.nudge, localState.contextualTweet,
                avatarData, expandabilityData)

            // This branch passes only the expanded flag, not requestExpandObservable or the
            // logging callbacks built above.
            HumanizationNudge.Reason.LINK_TO_PROFILE -> buildLinkContent(
                this.context.resources, avatarData, expandabilityData.initiallyExpanded)
        }
    }

    /**
     * Returns true only when no skip condition matches; every skip except the muted-username one
     * logs its reason.
     */
    private fun shouldShowNudge(tweet: Tweet2, owner: UserIdentifier): Boolean {
        val gate = HumanizationNudgeGate.forUser(owner)
        val mutedUsernames = MutedUsernames.forUser(owner)
        // A tweet without a title never shows the nudge, and nothing is logged for it.
        val target = tweet.title ?: return false

        if (tweet.hasSocialContextInfo()) {
            NudgeSkipLogger.logSocialProof(owner)
        } else if (tweet.isLiked) {
            NudgeSkipLogger.logLiked(owner)
        } else if (tweet.originalId == owner.id || tweet.rawId == owner.id) {
            NudgeSkipLogger.logIsReply(owner)
        } else if (!gate.canShowNudge()) {
            NudgeSkipLogger.logNotGated(owner)
        } else if (mutedUsernames.containsUsername(target)) {
            return false
        } else {
            return true
        }

        return false
    }

    /**
     * Shows the popup first, then publishes the nudge id so a later onComposerCancel can log
     * against it.
     */
    private fun showNudge(recordImpression: Boolean = false) {
        val localState = this.state ?: return
        val owner = UserIdentifier.fromId2(localState.userId)
        val data = this.buildPopupContent() ?: return

        if (recordImpression) {
            nudgeLogger.logNudgeImpression(owner, localState.nudge.nudgeId, PromptKind.Nudge, this.getReasonsDetail(localState.nudge), this.getPrimaryReason(localState.nudge))
        }

        bottomPopupDelegate.show(data)

        this.nudgeIdSubject.onNext(localState.nudge.nudgeId)
    }

    /**
     * Topics win over followers and followers win over bio, and an empty or null bio means
     * link_to_profile; the label comes from list contents, not from nudge.primaryReason, which
     * buildPopupContent uses.
     */
    private fun getPrimaryReason(nudge: HumanizationNudge): String {
        return if (nudge.mutualTopics.isNotEmpty()) {
            "topic"
        } else if (nudge.mutualFollowers.isNotEmpty()) {
            "followers"
        } else if (nudge.bio.isNullOrEmpty()) {
            "link_to_profile"
        } else {
            "bio"
        }
    }

    /**
     * Example: topics named A, B and C give "3_topics;A,B,C", and five topics give "many_topics;"
     * followed by all five names. Followers give only a count bucket: 2 gives "2_followers" and 7
     * gives "many_followers".
     */
    private fun getReasonsDetail(nudge: HumanizationNudge): String {
        return if (nudge.mutualTopics.isNotEmpty()) {
            val topicsCount = if (nudge.mutualTopics.size > 4) "many_topics" else "${nudge.mutualTopics.size}_topics"
            topicsCount + ";" + nudge.mutualTopics.joinToString(",") { it.name }
        } else if (nudge.mutualFollowers.isNotEmpty()) {
            if (nudge.mutualFollowers.size > 4) "many_followers" else "${nudge.mutualFollowers.size}_followers"
        } else if (nudge.bio.isNullOrEmpty()) {
            "link_to_profile"
        } else {
            "bio"
        }
    }

    companion object {
        private fun buildBioContent(res: Resources, nudge: HumanizationNudge, contextualTweet: Tweet2,
            avatarData: HumanizationNudgePopupData.AvatarData,
            expandabilityData: HumanizationNudgePopupData.ExpandabilityData): HumanizationNudgePopupData {
            val titleData = HumanizationNudgePopupData.TitleData(text = res.getString(R.string.nudge_bio_title))
            // Newlines in the bio become spaces; a null bio is passed to the format string as
            // null.
            val text = res.getString(R.string.nudge_bio_text, contextualTweet.screenName, nudge.bio?.replace("\n", " "))
            val descriptionData = HumanizationNudgePopupData.DescriptionData(text = text)
            return HumanizationNudgePopupData(
                titleData, descriptionData, avatarData, expandabilityData = expandabilityData
            )
        }

        private fun buildFollowersContent(res: Resources, nudge: HumanizationNudge, contextualTweet: Tweet2,
            avatarData: HumanizationNudgePopupData.AvatarData,
            expandabilityData: HumanizationNudgePopupData.ExpandabilityData): HumanizationNudgePopupData {
            val titleData = HumanizationNudgePopupData.TitleData(text = res.getString(R.string.nudge_followers_title))

            val italicizedList = ItalicFormatter.formatList(res, nudge.mutualFollowers.map { it.name }, 4)

            // The plural form is picked by the full follower count; the formatted names come
            // before the screen name, the reverse of the order in the topics text.
            val text = res.getQuantityString(R.plurals.nudge_followers_text, nudge.mutualFollowers.size,
                italicizedList, contextualTweet.screenName)
            val descriptionData = HumanizationNudgePopupData.DescriptionData(text = text)
            // The facepile takes every mutual follower's photo, and this is the only builder that
            // sets facepile data.
            val facepileUrls = nudge.mutualFollowers.map { it.profilePhoto }
            val facepileData = HumanizationNudgePopupData.FacepileData(
                showFacepile = true, facepileImageUrls = facepileUrls)
            return HumanizationNudgePopupData(
                titleData, descriptionData, avatarData, facepileData, expandabilityData)
        }

        private fun buildLinkContent(res: Resources, avatarData: HumanizationNudgePopupData.AvatarData,
            initiallyExpanded: Boolean): HumanizationNudgePopupData {
            // The title is not bold and the description is hidden.
            val titleData = HumanizationNudgePopupData.TitleData(
                text = res.getString(R.string.nudge_link_to_profile_text), isTitleBold = false)
            val descriptionData = HumanizationNudgePopupData.DescriptionData(showDescription = false)
            // New expandability data keeps only the initiallyExpanded flag from the caller, hides
            // the secondary line and uses default icon sizes.
            val expandabilityData = HumanizationNudgePopupData.ExpandabilityData(
                initiallyExpanded = initiallyExpanded,
                showSecondaryLine = false,
                iconSize = IconSizes.DEFAULT,
                iconMinHeight = IconSizes.DEFAULT
            )
            return HumanizationNudgePopupData(titleData, descriptionData, avatarData,
                expandabilityData = expandabilityData)

        }

        private fun buildTopicsContent(res: Resources, nudge: HumanizationNudge, contextualTweet: Tweet2,
                avatarData: HumanizationNudgePopupData.AvatarData,
                expandabilityData: HumanizationNudgePopupData.ExpandabilityData): HumanizationNudgePopupData {
            val titleData = HumanizationNudgePopupData.TitleData(text = res.getString(R.string.nudge_topic_title))
            // Only the topics list asks ItalicFormatter for a preposition.
            val italicizedList = ItalicFormatter.formatList(res, nudge.mutualTopics.map { it.name }, 4, /* includePreposition = */ true)
            val text = res.getQuantityString(R.plurals.nudge_topics_text, nudge.mutualTopics.size,
                contextualTweet.screenName, italicizedList)
            val descriptionData = HumanizationNudgePopupData.DescriptionData(text = text)

            return HumanizationNudgePopupData(titleData, descriptionData, avatarData,
                expandabilityData = expandabilityData)
        }
    }
}
