package unnamed

/** A drafts list row's state: the draft that it shows. */
data class DraftItemState(val draft: Draft)
