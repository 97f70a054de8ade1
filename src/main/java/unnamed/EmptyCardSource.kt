package unnamed

/**
 * Represents an empty source, with no channel and an empty name.
 */
class EmptyCardSource : ChannelSource {
    /**
     * Callers must handle a null channel.
     */
    override fun getChannel(): ScribeCallback? {
        return null
    }

    override fun getName(): String {
        return ""
    }
}
