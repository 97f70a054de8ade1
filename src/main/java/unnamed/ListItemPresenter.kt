package unnamed

/**
 * How an item whose target is a TARGET shows the MODEL that the target names: the title, icon
 * and subtitle, and the target read with its model.
 */
interface ListItemPresenter<MODEL, TARGET> {
    fun getTitle(topic: MODEL): String

    fun getTopicKind(topic: MODEL): IconType2

    fun getSubtitle(topic: MODEL): String

    fun TARGET.fetchTopic(): TwoTuple<TARGET, MODEL>
}
