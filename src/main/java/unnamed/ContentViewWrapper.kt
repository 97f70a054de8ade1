/*
 * Contract for optionally wrapping an ItemHost under a label; implementations may return null.
 */
package unnamed

interface ContentViewWrapper {
    fun wrapContentView(contentViewProvider: ItemHost, label: String): ItemHost?
}
