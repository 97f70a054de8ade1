/*
 * Exposes the session; get() looks up the registered host from ServiceLocator8.
 */
package unnamed

interface UserSessionHolder : BaseHost {
    val session: SelectionListener

    companion object {
        fun get(): UserSessionHolder = ServiceLocator8.get().getHost(UserSessionHolder::class.java)
    }
}
