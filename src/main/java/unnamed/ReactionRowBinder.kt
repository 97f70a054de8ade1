/*
 * Binds a scribe item to its presenter by running the base binding first and then handing the item
 * and its own scribe info to the presenter's bind.
 */
package unnamed

abstract class ReactionRowBinder<T : TopicFollowPromptPresenter> : BaseItemBinder2<ScribeItem, T>(ScribeItem::class.java) {

    override fun bind(viewHolder: T, item: ScribeItem, releaseCompletable: CompletableAction) {
        super.bind(viewHolder, item, releaseCompletable)
        this.bindWithScribe(viewHolder, item, item.scribeInfo)
    }

    fun bindWithScribe(viewHolder: T, item: ScribeItem, scribeInfo: ClientEventInfo?) {
        viewHolder.bind(item, scribeInfo)
    }
}
