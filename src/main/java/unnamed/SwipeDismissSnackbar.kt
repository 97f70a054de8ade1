/*
 * Shows contentView inside parentView as a timed message that can be dismissed by swipe, by action
 * or through accessibility. show() only enqueues dismissTimerListener with the shared
 * TimedMessageQueue. The queue then calls that listener back to show, dismiss, hide or discard.
 * Those callbacks post view changes to the main looper, where the view is added, animated in or
 * out, and removed. The swipe listener and the accessibility delegate send user input back into
 * the queue rather than touching the view. Outcomes are pushed as PromptOutcome2 values to the
 * stream returned by events(), and reports are sent for impression, open, action and swipe cancel.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import io.reactivex.subjects.PublishSubject
import unnamed.CardActionsProvider.CardAction
import unnamed.PromptOutcome2.Completed
import unnamed.PromptOutcome2.Hidden
import unnamed.PromptOutcome2.OnDismissed
import unnamed.PromptOutcome2.Pending
import unnamed.PromptOutcome2.Shown
import unnamed.TimedMessageQueue.MessageCallbacks

/**
 * animationDurationMs (default 350) times the entrance and non-swipe dismissals, and
 * swipeAnimationDurationMs (default 50) times swipe dismissals.
 */
@Suppress("UNCHECKED_CAST")
abstract class SwipeDismissSnackbar(
    private val parentView: ViewGroup,
    private val contentView: View,
    private val notificationData: CardActionsProvider,
    private val animationDurationMs: Long = 350,
    private val swipeAnimationDurationMs: Long = 50,
) : MessagePresenter {

    /**
     * Every PromptOutcome2 (Pending, Shown, Hidden, Completed, OnDismissed) is pushed here, and
     * callers see it only through eventStream.
     */
    private val eventsSubject = PublishSubject.create<PromptOutcome2>()
    /**
     * show, dismissWithReason and hide post through this handler, so their view changes run on the
     * main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A shared queue instance; every call into it passes dismissTimerListener, and the queue uses
     * that to identify this message.
     */
    private val dismissScheduler = TimedMessageQueue.getInstance()
    /**
     * Holds the latest entrance animator so that animateOut can cancel it before it starts the
     * exit slide.
     */
    private var currentAnimator: androidx.core.view.ViewPropertyAnimatorCompat? = null
    /**
     * This must stay below eventsSubject, because property initializers run in declaration order.
     */
    private val eventStream = EventStreams.fromSubject(eventsSubject)
    /**
     * Runs once the view has been removed, either right away or at the end of the exit animation.
     * It tells the queue the message is finished, emits OnDismissed, and sends a cancel report
     * only for SWIPE.
     */
    protected open fun onDismissed(dismissReason: MessagePresenter.DismissReason) {
        dismissScheduler.onDismissed(dismissTimerListener)
        eventsSubject.onNext(OnDismissed(dismissReason))
        when (dismissReason) {
            MessagePresenter.DismissReason.SWIPE -> {
                InAppMessageScribeReporter.reportCancel(
                    notificationData.mediaState,
                    notificationData.actionHandler.invoke(CardAction.CANCEL)
                )
            }
            else -> {}
        }
    }

    /**
     * The queue drives this message through these callbacks. The same instance serves as the key
     * in every queue call, so it must never be replaced.
     */
    private val dismissTimerListener: MessageCallbacks =
        object : MessageCallbacks {
            override fun show() {
                // The view is added while INVISIBLE so it is laid out before animateIn reads its
                // height. When isContextAttached is true, it appears at once and the impression is
                // recorded without any animation.
                mainHandler.post {
                    contentView.visibility = View.INVISIBLE
                    parentView.addView(contentView)
                    if (isContextAttached()) {
                        contentView.visibility = View.VISIBLE
                        this@SwipeDismissSnackbar.recordImpression()
                    } else {
                        this@SwipeDismissSnackbar.animateIn()
                    }
                }
            }


            override fun dismissWithReason(dismissReason: MessagePresenter.DismissReason) {
                // With no animation, the view is removed and onDismissed runs at once. Otherwise
                // animateOut removes the view when its animation ends.
                mainHandler.post {
                    if (isContextAttached()) {
                        parentView.removeView(contentView)
                        onDismissed(dismissReason)
                    } else {
                        this@SwipeDismissSnackbar.animateOut(dismissReason)
                    }
                }
            }

            // Replays the entrance from the current translationY without moving the view off
            // screen first. When it ends, the dismiss timer restarts.
            override fun hide() {
                mainHandler.post {
                    this@SwipeDismissSnackbar.animateInWithoutReset()
                }
            }


            // Only emits Completed; the view is left unchanged.
            override fun discard() {
                eventsSubject.onNext(Completed)
            }
        }

    /**
     * Subclasses wire this into their swipe handling. Each method reports to the queue, and none
     * of them changes the view directly.
     */
    protected val swipeListener = object : ActionListener5 {
        override fun onStart() {
            dismissScheduler.onTouchStarted(dismissTimerListener)
        }

        override fun onStop() {
            requestDismiss(MessagePresenter.DismissReason.SWIPE)
        }

        // A completed swipe dismisses with SWIPE. Any other release tells the queue the touch
        // ended, passing the completed flag along.
        override fun onToggle(swiped: Boolean, completed: Boolean) {
            if (swiped) {
                requestDismiss(MessagePresenter.DismissReason.SWIPE)
            } else {
                dismissScheduler.onTouchEnded(dismissTimerListener, completed)
            }
        }

        // For data that is not SocialInAppMessageData, conversationId is null. The receiver of
        // describeFollowRelationship is then null too, so followRelationship is "not_applicable".
        override fun onRetry() {
            requestDismiss(MessagePresenter.DismissReason.ACTION)
            eventsSubject.onNext(Shown)
            InAppMessageScribeReporter.reportOpen(
                scribeContext = notificationData.mediaState,
                cta = notificationData.actionHandler.invoke(CardAction.OPEN) as ScribeItem,
                conversationId = (notificationData as? SocialInAppMessageData)?.conversationId,
                followRelationship = (notificationData as? SocialInAppMessageData)?.notificationInfo.describeFollowRelationship(),
            )
        }

        // Dismisses with ACTION, then emits Hidden and reports the ACTION item.
        override fun onDismiss() {
            requestDismiss(MessagePresenter.DismissReason.ACTION)
            eventsSubject.onNext(Hidden)
            InAppMessageScribeReporter.reportAction(
                notificationData.mediaState,
                notificationData.actionHandler.invoke(CardAction.ACTION) as ScribeItem
            )
        }

    }

    /**
     * Runs after dismissTimerListener and swipeListener are initialized, because the accessibility
     * delegate uses both.
     */
    init {
        setupAccessibility()
    }

    /**
     * A SWIPE dismissal takes 50 ms with the defaults; every other reason takes 350 ms.
     */
    private fun getDismissDuration(dismissReason: MessagePresenter.DismissReason): Long =
        when (dismissReason) {
            MessagePresenter.DismissReason.SWIPE -> swipeAnimationDurationMs
            else -> animationDurationMs
        }

    /**
     * Places the view one full height above its laid-out position; for example, height 120 gives
     * -120.
     */
    private fun getOffScreenTranslationY(view: View): Float = -(view.height).toFloat()

    /**
     * SWIPE adds the current y to that offset; for example, height 120 and y 40 give a target
     * translationY of -80.
     */
    private fun getDismissTranslationY(dismissReason: MessagePresenter.DismissReason) =
        when (dismissReason) {
            MessagePresenter.DismissReason.SWIPE -> getOffScreenTranslationY(contentView) + contentView.y
            else -> getOffScreenTranslationY(contentView)
        }

    /**
     * Swipe dismissals move at a constant speed, while the others use DismissInterpolator.
     */
    private fun getDismissInterpolator(dismissReason: MessagePresenter.DismissReason) =
        when (dismissReason) {
            MessagePresenter.DismissReason.SWIPE -> swipeInterpolator
            else -> defaultDismissInterpolator
        }

    /**
     * Gives "not_applicable" when the receiver, the sender or the recipient is null. Otherwise it
     * maps the two following flags: both true gives "mutuals", only the sender's gives "follows",
     * only the recipient's gives "followed_by", and neither gives "none".
     */
    private fun NotificationInfo?.describeFollowRelationship(): String {
        val senderEntity = this?.participants?.sender
        val recipientEntity = this?.participants?.recipient
        return when {
            senderEntity == null || recipientEntity == null -> "not_applicable"
            senderEntity.following && recipientEntity.following -> "mutuals"
            senderEntity.following && !recipientEntity.following -> "follows"
            !senderEntity.following && recipientEntity.following -> "followed_by"
            else -> "none"
        }
    }

    /**
     * Restarts the queue timer without emitting Pending or sending an impression; only the hide
     * path uses it.
     */
    private fun scheduleDismissTimer() {
        dismissScheduler.onShown(dismissTimerListener)
    }

    /**
     * Reached from the show path when there is no animation, or at the end of animateIn. It starts
     * the timer, emits Pending and reports the impression.
     */
    private fun recordImpression() {
        dismissScheduler.onShown(dismissTimerListener)
        eventsSubject.onNext(Pending)
        InAppMessageScribeReporter.reportImpression(
            scribeContext = notificationData.mediaState,
            cta = notificationData.actionHandler.invoke(CardAction.IMPRESSION) as ScribeItem
        )
    }

    /**
     * Makes the view a live region with a custom dismiss action, and forwards accessibility focus
     * changes to swipeListener.
     */
    private fun setupAccessibility() {
        ViewCompat.setImportantForAccessibility(contentView, 1)

        ViewCompat.setAccessibilityLiveRegion(contentView, 1)
        ViewCompat.setAccessibilityDelegate(
            contentView,
            object : androidx.core.view.AccessibilityDelegateCompat() {
                override fun g(
                    host: View, info: AccessibilityNodeInfoCompat,
                ) {
                    super.g(host, info)

                    // This id must match the one handled in performAccessibilityAction below.
                    info.addAction(1048576)
                    info.setDismissable(true)
                }

                // The matching action id dismisses through the queue with ACCESSIBILITY and
                // reports the action as handled; any other action goes to super.
                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?,
                ): Boolean {
                    when (action) {
                        1048576 -> {
                            dismissScheduler.dismiss(dismissTimerListener, MessagePresenter.DismissReason.ACCESSIBILITY)
                            return true
                        }

                        else -> return super.performAccessibilityAction(host, action, args)
                    }
                }

                // Gaining focus calls swipeListener.onStart, and so onTouchStarted. Losing focus
                // reaches onTouchEnded with completed set to false. The result always comes from
                // super.
                override fun onRequestSendAccessibilityEvent(
                    host: ViewGroup, child: View, event: AccessibilityEvent?,
                ): Boolean {
                    when {
                        // Forward accessibility focus changes to the swipe listener
                        event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> swipeListener.onStart()
                        event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED -> swipeListener.onToggle(
                            swiped = false,
                            completed = false
                        )
                    }

                    return super.onRequestSendAccessibilityEvent(host, child, event)
                }
            }
        )
    }

    private fun isContextAttached(): Boolean {
        // Returns true, meaning no animation, when ViewCompat.isAttachedToWindow is false, or when the context is null or
        // reports animations disabled.
        if (ViewCompat.isAttachedToWindow(contentView).not()) return true
        return contentView.context?.areAnimationsDisabled() ?: true
    }

    /**
     * True only when at least one click listener is set and accessibility is enabled; show then
     * uses 10000 in place of the card's durationMs.
     */
    private fun shouldUseLongDuration() =
        (notificationData.secondaryClickListener != null || notificationData.primaryClickListener != null) &&
            parentView.context.isAccessibilityEnabled()

    override fun events(): io.reactivex.Observable<PromptOutcome2> = eventStream

    /**
     * Like the other dismissals, this goes through the queue; the view is removed only when the
     * queue calls dismissWithReason.
     */
    override fun cancel() {
        requestDismiss(MessagePresenter.DismissReason.CANCEL)
    }

    /**
     * Posted to contentView so that the height read below comes after layout. If the queue is
     * already dismissing when the slide ends, no impression is recorded.
     */
    private fun animateIn() {
        contentView.post {
            contentView.translationY = getOffScreenTranslationY(contentView)
            val animator = animateOffScreen(contentView)
                .setListener(
                    object : ViewAnimationListener {
                        override fun onAnimationStart(view: View?) {
                            view?.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(view: View?) {
                            if (dismissScheduler.isDismissing(dismissTimerListener)) {
                                return
                            }

                            view?.translationY = 0f
                            recordImpression()
                        }

                        override fun onAnimationCancel(view: View?) {
                            // Not needed
                        }
                    }
                )
            currentAnimator = animator
            currentAnimator?.start()
        }
    }

    /**
     * Builds the exit animation without starting it; animateOut attaches the listener and starts
     * it.
     */
    private fun animateOff(
        view: View,
        dismissReason: MessagePresenter.DismissReason,
    ) = androidx.core.view.ViewCompat
        .animate(view)
        .translationY(getDismissTranslationY(dismissReason))
        .setInterpolator(getDismissInterpolator(dismissReason))
        .setDuration(getDismissDuration(dismissReason))

    /**
     * The entrance animator is cancelled first so two translationY animations do not run at once.
     * At the end, the view is removed from whatever parent holds it at that moment.
     */
    private fun animateOut(dismissReason: MessagePresenter.DismissReason) {
        currentAnimator?.cancel()
        contentView.post {
            animateOff(contentView, dismissReason)
                .setListener(
                    object : ViewAnimationListener {
                        override fun onAnimationStart(view: View?) {
                            // Not needed
                        }

                        override fun onAnimationEnd(view: View?) {
                            val curParent = view?.parent
                            if (curParent is ViewGroup && view != null) {
                                curParent.removeView(view)
                            }
                            onDismissed(dismissReason)
                        }

                        override fun onAnimationCancel(view: View?) {
                            // Not needed
                        }
                    }
                )
                .start()
        }
    }

    /**
     * Unlike animateIn, the end of this animation only restarts the timer; it emits no Pending and
     * sends no impression.
     */
    private fun animateInWithoutReset() {
        contentView.post {
            var animator = animateOffScreen(contentView)
                .setListener(
                    object : ViewAnimationListener {
                        override fun onAnimationStart(view: View?) {
                            // Not needed
                        }

                        override fun onAnimationEnd(view: View?) {
                            if (dismissScheduler.isDismissing(dismissTimerListener)) return
                            view?.translationY = 0f
                            scheduleDismissTimer()
                        }

                        override fun onAnimationCancel(view: View?) {
                            // Not needed
                        }
                    }
                )
            currentAnimator = animator
            currentAnimator?.start()
        }
    }

    /**
     * Animates translationY to 0 with the overshoot interpolator over animationDurationMs; the
     * caller starts it.
     */
    private fun animateOffScreen(contentView: View) =
        ViewCompat.animate(contentView)
            .translationY(0f)
            .setInterpolator(overshootInterpolator)
            .setDuration(animationDurationMs)

    private fun requestDismiss(dismissReason: MessagePresenter.DismissReason) {
        dismissScheduler.dismiss(dismissTimerListener, dismissReason)
    }

    /**
     * Only enqueues the message; the view appears when the queue calls dismissTimerListener.show.
     * Returns this object as the ResultSource.
     */
    override fun show(): ResultSource {
        dismissScheduler.enqueue(
            dismissTimerListener,
            if (shouldUseLongDuration()) 10000L else notificationData.cardMetadata.durationMs
        )
        return this
    }

    /**
     * These interpolators are stateless and shared by all instances.
     */
    companion object {
        private val overshootInterpolator: Interpolator = InterpolatorFactory.newOvershootInstance()
        private val defaultDismissInterpolator: Interpolator = DismissInterpolator()
        private val swipeInterpolator: Interpolator = LinearInterpolator()
    }
}
