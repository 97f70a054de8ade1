package unnamed

/** The layouts of the topic peek: the screen's content view, and the peek dialog that it shows at entry. */
object PeekResources {
    @JvmField
    val CONTENT_VIEW: Int = R.layout.topic_peek

    @JvmField
    val PEEK_ENTRY_LEVEL: Int = R.layout.topic_peek_dialog
}
