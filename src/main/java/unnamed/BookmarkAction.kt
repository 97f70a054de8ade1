/*
 * Models the bookmark actions on a tweet as a closed set, so a when over BookmarkAction must cover
 * every subtype.
 */
package unnamed

sealed class BookmarkAction {
    /**
     * Every action, NoOp included, exposes this, so handlers can read it without matching the
     * subtype.
     */
    abstract val scribeContext: ScribeAssociation2?

    data class AddBookmark(val tweet: Tweet2, val entityInfo: ItemContent?, override val scribeContext: ScribeAssociation2?) : BookmarkAction()

    data class AddRemoveFromFolder(val tweet: Tweet2, override val scribeContext: ScribeAssociation2?) : BookmarkAction()

    data class RemoveFromBookmarks(val tweet: Tweet2, val entityId: String?, val useInAppMessage: Boolean, override val scribeContext: ScribeAssociation2?) : BookmarkAction()

    /**
     * Carries no tweet, and its scribe context is always null.
     */
    object NoOp : BookmarkAction() {
        public override val scribeContext: ScribeAssociation2? = null
    }
}
