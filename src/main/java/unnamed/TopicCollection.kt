/*
 * A collection of topic items that also supports lookup by position.
 */
package unnamed

interface TopicCollection : Collection<TopicItem> {
    operator fun get(index: Int): TopicItem
}
