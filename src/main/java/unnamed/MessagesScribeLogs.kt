/*
 * Defines scribe event names for the message thread's new-message and quick-scroll buttons, with
 * one impression and one click event each.
 */
package unnamed

internal object MessagesScribeLogs {
    private val threadScope: EventNamespace =
        EventNamespace.create("messages", "thread", "new_message_button", "")
    private val quickScrollScope =
        EventNamespace.create("messages", "thread", "quick_scroll_button", "")
    @JvmField
    val newMessageImpression = EventName.fromNamespace(threadScope, "impression")
    @JvmField
    val newMessageClick = EventName.fromNamespace(threadScope, "click")
    @JvmField
    val quickScrollImpression = EventName.fromNamespace(quickScrollScope, "impression")
    @JvmField
    val quickScrollClick = EventName.fromNamespace(quickScrollScope, "click")
}
