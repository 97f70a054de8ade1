/*
 * Holds three fixed EventName values for the account type landing screen: one impression event,
 * and two click events, one for the help FAQ link and one for the call to action.
 */
package unnamed

object AccountTypeLandingScribeEvents {
    val impressionEvent: EventName =
        EventName(
            "account_type_landing",
            "",
            "",
            "",
            "impression",
        )

    val helpFaqClickEvent: EventName =
        EventName(
            "account_type_landing",
            "",
            "link",
            "help_faqs",
            "click",
        )

    val callToActionClickEvent: EventName =
        EventName(
            "account_type_landing",
            "",
            "",
            "call_to_action",
            "click",
        )
}
