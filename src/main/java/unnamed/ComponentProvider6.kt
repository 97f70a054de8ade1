/*
 * Exposes a settings handler; the companion's instance is fetched from ServiceLocator8 by this
 * interface's class and cast on every access.
 */
package unnamed

interface ComponentProvider6 : BaseHost {
    val settings: OpenbackMessageHandler

    companion object {
        val instance: ComponentProvider6
            get() = ServiceLocator8
                .getInstance()
                .getComponent(ComponentProvider6::class.java) as ComponentProvider6
    }
}
