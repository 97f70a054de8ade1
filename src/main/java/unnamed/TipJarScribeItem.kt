/*
 * Serializes one TipEvent's details as JSON fields. writeBody picks a writer by event subtype, and
 * each writer emits one or two string fields, while other subtypes add nothing. Equality, hash and
 * text form depend only on the wrapped event.
 */
package unnamed

class TipJarScribeItem(
    private val event: TipEvent
) : JsonSerializable() {

    override fun writeBody(gen: JsonGenerator) {
        // Three amount events share the amount_in_cents key. Emoji reactions also write
        // quick_reply_action, with the fixed value emoji_reaction.
        when (event) {
            is TipEvent.StrikeTipSuccessful -> writeFirstAmount(event, gen)
            is TipEvent.TapOnNextButton -> writeThirdAmount(event, gen)
            is TipEvent.TapOnCustomTipNextButton -> writeSecondAmount(event, gen)
            is TipEvent.TapOnSatBTCButton -> writeUnit(event, gen)
            is TipEvent.TapOnQuickReplyAction -> writeQuickReplyAction(event, gen)
            is TipEvent.TapOnExternalServiceButton -> writeService(event, gen)
            is TipEvent.TapOnEmojiReaction -> writeEmojiReaction(event, gen)
            else -> {}
        }
    }

    private fun writeFirstAmount(tip: TipEvent.StrikeTipSuccessful, gen: JsonGenerator) {
        // The amount goes through toString and is written as a JSON string, not a number.
        gen.writeStringField("amount_in_cents", tip.amountInCents.toString())
    }

    private fun writeSecondAmount(tip: TipEvent.TapOnCustomTipNextButton, gen: JsonGenerator) {
        gen.writeStringField("amount_in_cents", tip.amountInCents.toString())
    }

    private fun writeEmojiReaction(tip: TipEvent.TapOnEmojiReaction, gen: JsonGenerator) {
        gen.writeStringField("quick_reply_action", "emoji_reaction")
        gen.writeStringField("emoji_name", tip.emoji.name)
    }

    private fun writeService(tip: TipEvent.TapOnExternalServiceButton, gen: JsonGenerator) {
        gen.writeStringField("service", tip.serviceName)
    }

    private fun writeThirdAmount(tip: TipEvent.TapOnNextButton, gen: JsonGenerator) {
        gen.writeStringField("amount_in_cents", tip.amountInCents.toString())
    }

    private fun writeQuickReplyAction(tip: TipEvent.TapOnQuickReplyAction, gen: JsonGenerator) {
        // actionType goes through toString, so the emitted text is whatever that type's toString
        // returns.
        gen.writeStringField("quick_reply_action", tip.actionType.toString())
    }

    private fun writeUnit(tip: TipEvent.TapOnSatBTCButton, gen: JsonGenerator) {
        // true writes bitcoin and false writes satoshi.
        gen.writeStringField("unit", if (tip.isCurrentModeBitcoin) "bitcoin" else "satoshi")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipJarScribeItem) return false

        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "TipJarScribeItem(event=$event)"
    }
}
