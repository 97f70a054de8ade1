/*
 * Exposes shared primary, tertiary and fallback dispatchers as static members for Java callers,
 * while the secondary dispatcher stays private.
 */
package unnamed

object Destinations {
    @JvmStatic
    public val primary: TaskDispatcher = PrimaryDispatcher.instance

    private val secondary: TaskDispatcher = SecondaryDispatcher.instance

    @JvmStatic
    public val tertiary: TaskDispatcher = TertiaryDispatcher.instance

    @JvmStatic
    public val fallback: Dispatcher2
        get() = FallbackDispatchers.dispatcher
}
