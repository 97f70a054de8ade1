/*
 * Default helpers that unwrap the optional toolbar, take the first element of each callback set
 * and read the height from a DefaultState config.
 */
package unnamed

interface ToolbarHost2 {
    fun unwrapOptional(optional: NullableOptional<out ToolbarComponent>): ToolbarComponent? =
        optional.get()

    /**
     * first() throws NoSuchElementException on an empty set.
     */
    fun firstListener(listeners: Set<ActivityMenuCallbacks>): ActivityMenuCallbacks =
        listeners.first()

    fun firstConfigurator(configurators: Set<NavMenuCallbacks>): NavMenuCallbacks =
        configurators.first()

    fun resolveToolbarHeight(toolbarConfig: DefaultState): Int =
        toolbarConfig.height()

    fun defaultToolbarConfig(): DefaultState =
        DefaultState(14)
}
