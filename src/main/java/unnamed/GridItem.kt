package unnamed

/** An item of a grid of choices (the tip jar's amounts), known by its id. */
abstract class GridItem {
    abstract val itemId: Long
}
