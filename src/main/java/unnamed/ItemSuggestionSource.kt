/*
 * Contract for loading primary and fallback suggestion lists for an item.
 */
package unnamed

interface ItemSuggestionSource<I, E : SuggestionItem> {
    fun loadPrimary(item: I): ListRenderer<E>

    fun loadFallback(item: I): ListRenderer<E>
}
