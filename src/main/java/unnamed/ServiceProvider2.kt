/*
 * Declares an interface that exposes a session, with a companion that resolves it from the local
 * scope provider.
 */
package unnamed

interface ServiceProvider : ObjectGraphScoped {

    val session: Session

    companion object {
        fun resolve(): ServiceProvider {
            return ScopeProvider.local()
                    .forClass(ServiceProvider::class.java)
        }
    }
}
