/*
 * Binds a topic header view. render maps a TopicLandingHeaderViewState onto the title,
 * description, follow and action buttons, dismiss view and facepile. handleEffect runs one-off
 * effects: showing a confirmation dialog, logging through two loggers, and navigation. userIntents
 * merges button clicks with three PublishSubjects (dialog confirmations, facepile taps, undo taps)
 * into one stream of ProfileEvents. The facepile list lives in a ViewSlot that is set up when
 * inflated, and confirmDialogManager is told when the dialog opens and when either of its buttons
 * is pressed.
 */
package unnamed

import android.content.DialogInterface
import android.text.BidiFormatter
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.twitter.ui.components.button.legacy.ToggleTwitterButton
import com.twitter.ui.components.button.legacy.TwitterButton
import com.twitter.ui.widget.timeline.DismissView
import io.reactivex.Observable

internal class PromptHeaderViewHost(
    private val rootView: View,
    private val promptScriber: TopicsEventLogger,
    private val facepileScriber: FacepileEventLogger,
    private val dialogHelper: ConfirmationPrompt,
    private val itemAdapter: ItemAdapter<CompositeKey>,
    private val itemCollectionProvider: ActionPortal,
    private val navigator: Navigator<*>,
    private val confirmDialogManager: ConfirmDialogManager
) : ViewDelegate<TopicLandingHeaderViewState, ProfileEvent, TopicAction> {

    companion object {

        /**
         * A facepile needs at least 4 users. With 3 users render hides it; with 6 it shows, and
         * showFacepile passes only the first 4 to the list.
         */
        private const val MAX_FACEPILE_KONFETTI_VIEWS = 4

        fun isLargeFacepile(facepileUsers: List<CompositeKey>): Boolean =
            facepileUsers.size >= MAX_FACEPILE_KONFETTI_VIEWS
    }

    /**
     * Fed by the dialog's positive button; secondaryClicks is fed by facepile text taps and
     * touch-ups on the list. Both become ProfileEvents in userIntents.
     */
    private val primaryClicks: PublishSubject<ConstantFunction> = PublishSubject.create()
    private val secondaryClicks: PublishSubject<ConstantFunction> = PublishSubject.create()

    private val titleView: TextView = rootView.findViewById(ViewIds6.B)
    private val descriptionView: TextView = rootView.findViewById(ViewIds6.w)
    private val followButton: ToggleTwitterButton = rootView.findViewById(ViewIds6.t)
    /**
     * This view, the dismiss view and the facepile text view are nullable, so each use is guarded
     * with ?. and a missing view skips that step.
     */
    private val actionButton: TwitterButton? = rootView.findViewById(ViewIds6.u)
    private val dismissView: DismissView? = rootView.findViewById(ViewIds6.v)
    private val undoClicks: PublishSubject<ConstantFunction> = PublishSubject.create()

    private val incentiveTextView: TextView = rootView.findViewById(ViewIds6.A)
    private val facepileTextView: TextView? = rootView.findViewById(ViewIds6.z)

    /**
     * The RecyclerView gets its decoration, horizontal layout, adapter and touch listener in
     * doOnInflate, which the slot runs with the view it inflates.
     */
    private var facepileStub: ViewSlot<RecyclerView>? = ViewSlot<RecyclerView>(
        containerView = rootView,
        bindStubId = ViewIds6.y,
        bindViewId = ViewIds6.y
    ).apply {
        doOnInflate {
            it.h(LastItemSpacingDecoration())
            it.setLayoutManager(LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false))
            it.setAdapter(itemAdapter)
            it.setOnTouchListener(createTouchListener())
        }
    }

    init {
        // Undo taps go through undoClicks so that they reach userIntents as UndoButtonClicked.
        dismissView?.setUndoClickListener { undoClicks.onNext(ConstantFunction) }
    }

    override fun render(state: TopicLandingHeaderViewState) {
        titleView.text = state.topicName
        descriptionView.setTextOrHide(state.description)
        incentiveTextView.setTextOrHide(state.incentiveText)

        followButton.setToggledOn(state.following)
        // The content description depends on whether the topic is followed, and the topic name is
        // filled into the chosen string.
        followButton.contentDescription = followButton.rootView.context.getString(
            if (state.following) PositiveLabelRes.e else PositiveLabelRes.x0,
            state.topicName
        )
        // Example: following=true, notInterested=false, hideControls=false shows the follow
        // button, hides the action button and hides the dismiss view.
        followButton.isVisible = !state.notInterested && !state.hideControls

        // With 4 or more users the facepile replaces the incentive text, which was set above and
        // is hidden again here. The incentive text is passed on so it can appear in the facepile's
        // own text view.
        if (isLargeFacepile(state.facepileUsers)) {
            showFacepile(state.facepileUsers, state.incentiveText)
            incentiveTextView.isVisible = false
        } else {
            // Below 4 users the slot and the facepile text are hidden, and the incentive text
            // shows only if it is non-blank.
            facepileStub?.hide()
            facepileTextView?.isVisible = false
            incentiveTextView.setTextOrHide(state.incentiveText)
        }
        // The action button shows only when the topic is neither not-interested nor followed and
        // controls are not hidden. The dismiss view shows only in the not-interested state.
        actionButton?.isVisible = !state.notInterested && !state.following && !state.hideControls
        dismissView?.isVisible = state.notInterested && !state.hideControls
    }

    override fun handleEffect(effect: TopicAction) {
        when (effect) {
            is TopicAction.OpenConfirmationDialog -> {
                // Marked as shown before the dialog opens. Each button callback marks it
                // dismissed, but only the positive one emits DialogConfirmed.
                confirmDialogManager.onDialogShown()
                dialogHelper.showConfirmation(
                    effect.topicName,
                    { _, _, _ ->
                        onConfirmPositive()
                    },
                    { di, _ ->
                        onConfirmNegative(di)
                    }
                )
            }
            is TopicAction.ScribeImpression -> promptScriber.logImpression(effect.scribeInfo, effect.topicName)
            is TopicAction.ScribeFollow -> promptScriber.logFollow(effect.scribeInfo, effect.topicName)
            is TopicAction.ScribeUnfollow -> promptScriber.logUnfollow(effect.scribeInfo, effect.topicName)
            is TopicAction.ScribeFacepileImpression -> facepileScriber.logImpression(effect.scribeInfo, effect.topicName)
            is TopicAction.ScribeFacepileClick -> facepileScriber.logClick(effect.scribeInfo, effect.topicName)
            is TopicAction.ScribeNotInterested -> promptScriber.logAction(effect.scribeInfo, effect.topicName)
            is TopicAction.ScribeNotInterestedUndo -> promptScriber.logEvent(effect.scribeInfo, effect.topicName)
            is TopicAction.LaunchSocialProofTimeline -> navigator.navigate(SocialProofTimelineArgs(effect.endpoint))
        }
    }

    /**
     * Events come out in the order they arrive from any source. Without an action button that
     * source is an empty stream.
     */
    override fun userIntents(): Observable<ProfileEvent> = Observable.mergeArray(
        primaryClicks.map { toPrimaryClick(it) },
        secondaryClicks.map { toSecondaryClick(it) },
        followButton.clicks().map { toFollowClick(it) },
        actionButton?.clicks()?.map { toActionClick(it) } ?: Observable.empty(),
        undoClicks.map { toUndoClick(it) }
    )

    private fun toPrimaryClick(click: ConstantFunction) = ProfileEvent.DialogConfirmed

    private fun toSecondaryClick(click: ConstantFunction) = ProfileEvent.FacepileClicked

    /**
     * Reads isToggledOn when the click is mapped, so the event carries the button's state at that
     * moment.
     */
    private fun toFollowClick(unitValue: Unit) = ProfileEvent.FollowButtonClicked(followButton.isToggledOn)

    private fun toActionClick(unitValue: Unit) = ProfileEvent.ActionButtonClicked

    private fun toUndoClick(click: ConstantFunction) = ProfileEvent.UndoButtonClicked

    private fun onConfirmPositive() {
        primaryClicks.onNext(ConstantFunction)
        confirmDialogManager.onDialogDismissed()
    }

    private fun onConfirmNegative(di: DialogInterface) {
        confirmDialogManager.onDialogDismissed()
    }

    private fun buildFacepileText(facepileUsers: List<CompositeKey>): String? {
        // Takes the first user with a non-blank display name, or an empty string if there is none.
        val firstName = facepileUsers.firstOrNull { !it.userDisplayName.isBlank() }?.userDisplayName.orEmpty()
        return if (firstName.isNotBlank()) {
            // Counts every other user, including ones past the four shown and ones with blank
            // names. Example: with 6 users where the first name is blank and the second is
            // non-blank, the second user's name is shown with a remainder of 5.
            val remainderNum = facepileUsers.size - 1
            val resources = rootView.resources
            // Isolate the name's direction unless the layout is right-to-left
            val displayName = if (!resources.isRtl()) {
                BidiFormatter.getInstance().unicodeWrap(firstName)
            } else {
                firstName
            }
            // The result is null when no name was found, and showFacepile's setTextOrHide then
            // hides the text view.
            rootView.context.getString(
                TopicStrings.v,
                displayName,
                remainderNum
            )
        } else null
    }

    private fun showFacepile(facepileUsers: List<CompositeKey>, backupText: String?) {
        // Only the first 4 users reach the list, matching MAX_FACEPILE_KONFETTI_VIEWS.
        itemCollectionProvider.update(
            Event(
                items = facepileUsers.take(4)
            )
        )
        facepileStub?.show()

        facepileTextView?.apply {
            when {
                // Non-blank incentive text takes priority over the generated "name and N others"
                // text.
                !backupText.isNullOrBlank() -> {
                    setText(backupText)
                    isVisible = true
                }
                else -> {
                    setTextOrHide(buildFacepileText(facepileUsers))
                }
            }

            // render can call this many times, so the listener is set only once per view.
            if (!hasOnClickListeners()) {
                setOnClickListener { onFacepileTextClicked() }
            }
        }
    }

    private fun onFacepileTextClicked() {
        secondaryClicks.onNext(ConstantFunction)
    }

    private fun createTouchListener(): TouchListener {
        return object : TouchListener() {
            /**
             * Calls super first, then reports every touch-up on the list as a facepile click.
             */
            override fun onTouchUp(v: View, upMotionEvent: MotionEvent) {
                super.onTouchUp(v, upMotionEvent)
                secondaryClicks.onNext(ConstantFunction)
            }
        }
    }
}
