package unnamed

/** Tells whether a list item is one that a binder shows: each binder of a list is picked by its matcher. */
fun interface ItemBinder4 {
    fun matches(item: Any): Boolean
}
