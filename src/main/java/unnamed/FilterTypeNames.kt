/*
 * Gives each pinned item type a fixed name string.
 */
package unnamed

fun PinnedItemType.nameOf(): String = when (this) {
    PinnedItemType.PINNED -> "Pinned"
    PinnedItemType.REPLY_LATER -> "ReplyLater"
}
