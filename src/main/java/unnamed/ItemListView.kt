package unnamed

/**
 * Interface for the view that displays the suggestion list.
 */
interface ItemListView : SuggestionInput, ItemHost {
    fun setPosition(position: Int)

    fun setLoading(loading: Boolean)
    fun setOnRetry(listener: () -> UnitValue)
    fun setEnabled(enabled: Boolean)
    fun clear()
    /**
     * This is read-only through the interface, so callers cannot add suggestions through it.
     */
    val items: Collection<Suggestion>
}
