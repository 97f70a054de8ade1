/*
 * Defines the closed set of tip events. Simple actions are payload-free objects, while data
 * classes carry an amount, a mode flag, a service name, an emoji, a quick-reply type or a
 * confirmation name. The four Marker5 properties are computed on every access by handing the event
 * to EventStateHelper, so no per-event state is stored here.
 */
package unnamed

sealed class TipEvent : Marker5 {

    object Open : TipEvent()
    object Close : TipEvent()
    object Skip : TipEvent()
    data class TapOnNextButton(val amountInCents: Double) : TipEvent()
    data class TapOnSatBTCButton(val isCurrentModeBitcoin: Boolean) : TipEvent()
    data class TapOnExternalServiceButton(val serviceName: String) : TipEvent()
    data class TapOnCustomTipNextButton(val amountInCents: Double) : TipEvent()

    data class TapOnQuickReplyAction(val actionType: QuickReplyActionType) : TipEvent() {

        enum class QuickReplyActionType(private val jsonName: String) {
            Emoji("emoji_reaction"),
            DirectMessage("direct_message"),
            ComposeTweet("compose_tweet");

            /**
             * toString returns the JSON name instead of the constant name; for example,
             * DirectMessage prints "direct_message". The name property still gives
             * "DirectMessage".
             */
            override fun toString() = jsonName
        }
    }

    data class TapOnEmojiReaction(val emoji: EmojiIcon) : TipEvent()

    object Retry : TipEvent()
    object Dismiss : TipEvent()
    data class StrikeTipSuccessful(val amountInCents: Double) : TipEvent()

    data class ShowConfirmationCard(val eventTypeName: String) : TipEvent()

    override val label: String
        get() = EventStateHelper.getLabel(this)
    override val isEnabled: Boolean
        get() = EventStateHelper.isPinned(this)
    override val isVisible: Boolean
        get() = EventStateHelper.isHidden(this)
    override val target: SamplingRate
        get() = EventStateHelper.getDefaultState(this)
}
