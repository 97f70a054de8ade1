package unnamed

/**
 * Wraps an ItemHost and returns the ItemHost to use instead.
 */
interface ContentViewDecorator2 {
    fun decorate(contentViewProvider: ItemHost): ItemHost
}
