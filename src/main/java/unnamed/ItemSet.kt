package unnamed

class ItemSet<T : ListItem3>(set: Set<T>) {
    val items: Set<T> = set

    val isEmpty
        get() = items.isEmpty()
}
