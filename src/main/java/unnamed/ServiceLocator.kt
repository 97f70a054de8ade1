package unnamed

// Object graph interface exposing the search result cache; use `ServiceLocator.locate()`
// to retrieve it from the current scope.
interface ServiceLocator : ObjectGraphScoped {
    val locatedService: SearchResultCache

    companion object {
        /**
         * Looks up the current scope on every call. Nothing is cached here.
         */
        fun locate(): ServiceLocator {
            return ScopeProvider.instance().getInstance(ServiceLocator::class.java)
        }
    }
}
