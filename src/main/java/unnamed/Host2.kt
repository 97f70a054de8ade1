/*
 * Declares a host that can show a message, fetched from ServiceLocator8 by resolve.
 */
package unnamed

interface Host2 : BaseHost {

    fun showMessage(application: ObjectGraphApplication)

    companion object {
        fun resolve(): Host2 {
            return ServiceLocator8.get().getSubgraph(Host2::class.java)
        }
    }
}
