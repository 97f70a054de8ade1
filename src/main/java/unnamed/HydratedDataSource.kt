package unnamed

import io.reactivex.Observable

/**
 * The models of a store's rows that match a query: each row the hydrator accepts is turned into its
 * model, in the store's order. The list is read when the stream is subscribed and again after each
 * update of the store.
 */
class HydratedDataSource<MODEL, GETTERS>(
    private val store: ObservableStore<GETTERS>,
    private val hydrator: AbstractMapper<in GETTERS, MODEL>
) : DataSource3<ModelQuery, List<MODEL>> {

    override fun query(args: ModelQuery): Observable<List<MODEL>> =
        store.updates.map { Unit }.startWith(Unit).map { read(args) }

    private fun read(query: ModelQuery): List<MODEL> {
        val models = ArrayList<MODEL>()
        store.getStreamFor(query).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val row = cursor.get()
                    if (hydrator.accepts(row)) {
                        models.add(hydrator.transform(row))
                    }
                } while (cursor.moveToNext())
            }
        }
        return models
    }
}
