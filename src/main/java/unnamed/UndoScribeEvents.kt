package unnamed

/**
 * The events that the undo settings log (UndoEventScribe): the screen opened, each switch turned on or off, and the
 * undo timer changed. Their names are inferred; no file gives them.
 */
object UndoScribeEvents {

    fun settingsOpened(): EventName = EventNamespace.create("subscriptions", "undo_tweet_settings", "", "", "impression")

    fun undoTweetEnabled(): EventName = EventNamespace.create("subscriptions", "undo_tweet_settings", "undo_tweet", "switch", "enable")

    fun undoTweetDisabled(): EventName = EventNamespace.create("subscriptions", "undo_tweet_settings", "undo_tweet", "switch", "disable")

    fun undoRepliesEnabled(): EventName = EventNamespace.create("subscriptions", "undo_tweet_settings", "undo_replies", "switch", "enable")

    fun undoRepliesDisabled(): EventName = EventNamespace.create("subscriptions", "undo_tweet_settings", "undo_replies", "switch", "disable")

    fun undoTimerChanged(): EventName = EventNamespace.create("subscriptions", "undo_tweet_settings", "undo_timer", "dropdown", "change")
}
