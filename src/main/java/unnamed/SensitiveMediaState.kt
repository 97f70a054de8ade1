package unnamed

/**
 * The post's content host: the post views ask it whether a post's media or card gets a content
 * host, and fold its answers into a post's render key. Each screen provides its own, told apart
 * by its [Behaviour] (a primary host and a secondary one differ only in that).
 */
interface SensitiveMediaState {

    /** Whether this host can show [tweet]'s content as [item] of a timeline. */
    fun canHost(tweet: Tweet2, item: TimelineItem6): Boolean

    /** Whether a content host is created for [tweet] as [item] of a timeline. */
    fun canCreateHost(tweet: Tweet2, item: TimelineItem6): Boolean

    /** The behaviour that this host was provided with. */
    fun getHostConfig(): Behaviour

    /** Whether [tweet], shown from [source], gets its content from this host. */
    fun getSourceOption(tweet: Tweet2, source: TimelineItem3?): Boolean
}
