package unnamed

/**
 * The events that the reader mode settings log: the screen opened, and its text size changed.
 */
object ReaderModeScribe {

    @JvmStatic
    fun settingsOpened(): EventName = EventNamespace.create("reader_mode", "settings", "", "", "impression")

    @JvmStatic
    fun textSizeChanged(): EventName = EventNamespace.create("reader_mode", "settings", "", "text_size", "change")
}
