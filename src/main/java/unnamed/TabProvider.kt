/*
 * Interface whose default returns SearchRequestListener.NONE unless an implementer overrides it.
 */
package unnamed

interface TabProvider {
    fun getDefaultValue(): SearchRequestListener {
        return SearchRequestListener.NONE
    }
}
