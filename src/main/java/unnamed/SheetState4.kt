/*
 * Header and footer state accessors; create fetches the implementation registered with
 * ServiceLocator8.
 */
package unnamed

interface SheetState4 : BaseHost {

    fun getHeaderState(): TimedMessageQueue

    fun getFooterState(): DataViewFactory

    companion object {
        fun create(): SheetState4 {
            return ServiceLocator8.get().getHost(SheetState4::class.java)
        }
    }
}
