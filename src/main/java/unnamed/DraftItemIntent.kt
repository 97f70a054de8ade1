package unnamed

/** What a drafts list row is asked to do: open its draft for editing, or offer to delete it. */
sealed class DraftItemIntent {
    object Edit : DraftItemIntent()
    object Delete : DraftItemIntent()
}
