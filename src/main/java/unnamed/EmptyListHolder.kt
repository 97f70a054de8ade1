package unnamed

/**
 * Singleton that holds an empty list.
 */
internal object EmptyListHolder : EmptyListSource {
    /**
     * Being an object, all users share this single empty list.
     */
    private val items: List<Indexed> = emptyList()
}
