/*
 * Exposes search state and selections; the instance is fetched from the shared service locator by
 * interface type.
 */
package unnamed

interface SearchStateHolder : ObjectSubgraph {
    fun getState(): Set<Any>

    fun getSelections(): SearchSelections

    companion object {
        fun getInstance(): SearchStateHolder {
            return ServiceLocator.getInstance().get(SearchStateHolder::class.java)
        }
    }
}
