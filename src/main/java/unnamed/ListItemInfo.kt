package unnamed

/** A visible item of a lazy list's layout, known by its index in the list. */
interface ListItemInfo {
    val index: Int
}
