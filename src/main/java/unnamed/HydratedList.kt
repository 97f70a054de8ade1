package unnamed

/**
 * Returns a [DataSource3] that wrap an [ObservableStore] to hydrate a model.
 */
fun<MODEL, GETTERS> ObservableStore<GETTERS>.hydratedList(hydrator: AbstractMapper<in GETTERS, MODEL>) : DataSource3<ModelQuery, List<MODEL>> {
    // Thin wrapper: all hydration work lives in HydratedDataSource.
    return HydratedDataSource(this, hydrator)
}
