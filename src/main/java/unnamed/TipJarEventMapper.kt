/*
 * Maps each tip event to a client event log whose name is built from five parts, the second always
 * "tipjar" and the third always empty. The create method chooses the parts with a single when over
 * the event type. Every branch matched with is, except the confirmation card, also attaches a
 * scribe item wrapping the event through the private extension. The singleton events and the
 * confirmation card log only the name. No state is kept between calls.
 */
package unnamed

class TipJarEventFactory : EventLogFactory<TipEvent, ClientEventLog> {

    /**
     * Extension on the log so each branch can append the event's scribe item in one chained call
     * right after building the log.
     */
    private fun ClientEventLog.addTipJarScribeItem(event: TipEvent): ClientEventLog {
        // The result of addScribeItem is cast back to ClientEventLog so create can return it; if
        // that call ever returns another type, the cast throws ClassCastException.
        return addScribeItem(TipJarScribeItem(event)) as ClientEventLog
    }

    override fun create(event: TipEvent): ClientEventLog {
        // The when is the return value and has no else, so it must cover every TipEvent case; a
        // new event type will not compile until a branch is added here.
        return when (event) {
            is TipEvent.TapOnNextButton -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_drawer",
                    "tipjar",
                    "",
                    "next",
                    "click"
                )
            )
                .addTipJarScribeItem(event)

            is TipEvent.TapOnSatBTCButton -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_drawer",
                    "tipjar",
                    "",
                    "convert_tip_unit",
                    "click"
                )
            )
                .addTipJarScribeItem(event)

            is TipEvent.TapOnExternalServiceButton -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_more_options",
                    "tipjar",
                    "",
                    "",
                    "click"
                )
            )
                .addTipJarScribeItem(event)

            is TipEvent.TapOnCustomTipNextButton -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_custom_tip",
                    "tipjar",
                    "",
                    "next",
                    "click"
                )
            )
                .addTipJarScribeItem(event)

            // Singleton events are matched by equality rather than with is, and their logs get no
            // scribe item.
            TipEvent.Open -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_drawer",
                    "tipjar",
                    "",
                    "external_tip_options",
                    "open"
                )
            )

            TipEvent.Close -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_drawer",
                    "tipjar",
                    "",
                    "custom_tip_amount",
                    "click"
                )
            )

            TipEvent.Skip -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_add_note",
                    "tipjar",
                    "",
                    "open_wallet",
                    "click"
                )
            )

            TipEvent.Retry -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_add_note",
                    "tipjar",
                    "",
                    "open_wallet",
                    "open"
                )
            )

            TipEvent.Dismiss -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_add_note",
                    "tipjar",
                    "",
                    "copy_wallet",
                    "click"
                )
            )

            is TipEvent.ShowConfirmationCard -> {
                // The match is exact and case-sensitive: "SEND" gives "tip_jar_tip_sent", while
                // "send" or any other name falls to the else branch and becomes the element text
                // itself, for example "Event not mapped: send".
                val elementString = when (event.eventTypeName) {
                    "RECEIVE" -> "tip_jar_tip_received"
                    "QUICK_REPLY" -> "tip_jar_tip_thank_you"
                    "SEND" -> "tip_jar_tip_sent"
                    else -> {
                        "Event not mapped: ${event.eventTypeName}"
                    }
                }

                // Only the element part varies for confirmation cards; the component
                // "tip_card_confirmation" and action "open" are shared by all three mapped names,
                // and no scribe item is attached.
                ClientEventLog(
                    EventName.fromParts(
                        elementString,
                        "tipjar",
                        "",
                        "tip_card_confirmation",
                        "open"
                    )
                )
            }

            is TipEvent.TapOnQuickReplyAction -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_tip_received",
                    "tipjar",
                    "",
                    "quick reply",
                    "open"
                )
            )
                .addTipJarScribeItem(event)

            is TipEvent.TapOnEmojiReaction -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_tip_received",
                    "tipjar",
                    "",
                    "quick reply",
                    "sent"
                )
            )
                .addTipJarScribeItem(event)

            is TipEvent.StrikeTipSuccessful -> ClientEventLog(
                EventName.fromParts(
                    "tip_jar_tip_sent",
                    "tipjar",
                    "",
                    "tip_card_confirmation",
                    "sent"
                )
            )
                .addTipJarScribeItem(event)
        }
    }

    companion object
}
