/*
 * Turns an ObservableStore cursor into a list of models, one hydrator.transform call per row.
 * queryAsync runs the read on the io scheduler and delivers it on the main thread. close,
 * filtering, mapping, lifecycle binding and caching all forward to EmptyWriter and DataSources
 * helpers.
 */
package unnamed

import io.reactivex.Single

class ReactiveListQuery<GETTERS, MODEL> (
    private val sourceReader: ObservableStore<GETTERS>,
    private val hydrator: AbstractMapper<in GETTERS, MODEL>
) : DataSource<ModelQuery, List<MODEL>> {
    private fun queryList(query: ModelQuery): List<MODEL> {
        val list = ArrayList<MODEL>()
        // use closes the cursor even if transform throws mid-loop.
        sourceReader.getStreamFor(query).use { cursor ->
            while (cursor.moveToNext()) {
                list.add(hydrator.transform(cursor.getModel()))
            }
        }
        // Rows stay in cursor order, and an empty cursor yields an empty list.
        return ListWrappers.wrap(list)
    }

    public override fun queryAsync(query: ModelQuery): Single<List<MODEL>> {
        // fromCallable defers the query until subscription, so each subscriber triggers a fresh
        // read.
        return Single.fromCallable {
            queryList(query)
        }.subscribeOn(BackgroundSchedulers.io()).observeOn(Schedulers2.mainThread())
    }

    public override fun close() {
         EmptyWriter.writeTo(this)
    }

    public override fun <R : Any> mapResult(fn: (List<MODEL>) -> R): DataSource<ModelQuery, R> {
        return DataSources.map2(this, fn)
    }

    public override fun withFilter(fp: QueryFilter<in ModelQuery, List<MODEL>>): DataSource<ModelQuery, List<MODEL>> {
         return DataSources.writeThrough(this, fp)
    }

    public override fun plus(other: (List<MODEL>) -> Boolean): SinkableObservable<List<MODEL>> {
        return DataSources.filter2(this, other)
    }

    public override fun andThenTransform(lifecycle: ViewLifecycle): SinkableObservable<List<MODEL>> {
        return DataSources.bindLifecycle(this, lifecycle)
    }

    public override fun withContext(target: DataSource3<ModelQuery, List<MODEL>>, cb: CachePolicy): DataSource3<ModelQuery, List<MODEL>> {
        return DataSources.cache(this, target, cb)
    }
}
