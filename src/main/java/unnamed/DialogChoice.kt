package unnamed

// A dialog choice paired with the draft item it applies to
internal data class DialogChoice(
    val draftItem: Draft,
    val which: Int
)
