/*
 * Takes an ItemHost and returns the ItemHost callers use in its place.
 */
package unnamed

interface ContentViewDecorator {
    fun decorate(contentViewProvider: ItemHost): ItemHost
}
