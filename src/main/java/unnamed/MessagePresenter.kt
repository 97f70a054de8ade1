package unnamed

import android.view.View

/**
 * Contract for a view that presents a message to the user.
 */
interface MessagePresenter : ResultSource {

    /** Show this message. */
    fun show(): ResultSource

    /** Reason the message was dismissed */
    enum class DismissReason {
        /**
         * Reordering these constants changes their ordinals and their compareTo results.
         */
        SWIPE,
        ACTION,
        TIMEOUT,
        CANCEL,
        CONSECUTIVE,
        ACCESSIBILITY
    }

    /**
     * Describe how long to keep a message on the screen.
     *
     * @param timeInMs length of message display in millis
     */
    sealed class Timeout(val timeInMs: kotlin.Long) {
        /**
         * Short timeout.
         */
        object Short : Timeout(1_500L)

        /**
         * Medium timeout.
         */
        object Medium : Timeout(2_750L)

        /**
         * Long timeout.
         */
        object Long : Timeout(5_000L)

        /**
         * A custom timeout.
         */
        class Custom(timeInMs: kotlin.Long) : Timeout(timeInMs)
    }

    /**
     * Represents how important this message is relative to one another.
     *
     * @param value the numeric representation of how important the message is
     */
    sealed class Priority private constructor(private val value: Int) {
        /**
         * The lowest priority.
         */
        object Low : Priority(0)

        /**
         * A normal priority.
         */
        object Normal : Priority(1)

        /**
         * The highest priority.
         */
        object High : Priority(2)

        /**
         * Compare the priority to another priority.
         *
         * @param other the priority to compare to
         *
         * @return 0 if equal, otherwise a positive or negative integer
         */
        fun comparePriority(other: Priority): Int {
            /**
             * Values run from 0 to 2, so the result lies in -2..2. For example, High against Low
             * gives 2, and Low against High gives -2.
             */
            return value - other.value
        }
    }

    companion object {
        /**
         * Create a message presenter given an [CardActionsProvider] and inflated [View] to work in.
         *
         * @param messageData the card action provider to use to build the message
         * @param view the inflated [View] to present the message in
         */
        fun create(messageData: CardActionsProvider, view: View): MessagePresenter {
            // This when is an expression without else, so it compiles only while every subtype of
            // messageData is handled. A new subtype must be added here.
            return when (messageData) {
                is SocialInAppMessageData -> {
                    // Social and system data share the same view holder factory.
                    InAppMessageViewHolder.create(view, messageData)
                }
                is SystemInAppMessageData -> {
                    InAppMessageViewHolder.create(view, messageData)
                }
                is NudgeViewModel -> {
                    // Also exhaustive: NudgeInAppMessageData is the only NudgeViewModel subtype
                    // handled.
                    when (messageData) {
                        is NudgeInAppMessageData -> NudgeInAppMessageView.create(view, messageData)
                    }
                }
            }
        }
    }
}
