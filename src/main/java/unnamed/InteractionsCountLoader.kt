/*
 * Loads one count as a Single. It reads a formatted count for a fixed category key from a schema
 * source reader inside BackgroundExecutor.scheduleAndCache. The load argument is ignored.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema
import io.reactivex.Single

/**
 * An interactions counter data source.
 */
internal class InteractionsCountLoader(twitterSchema: TwitterSchema) :
    DataSource<ConstantFunction, Int> {
    private val idReader: ObservableStore<BuilderBase.Entry> =
        twitterSchema.getSourceReader(CacheObserver::class.java)

    override fun load(args: ConstantFunction): Single<Int> {
        return BackgroundExecutor.scheduleAndCache {
            idReader.getFormattedCount(AggregationFields.categoryKey)
        }
    }
}
