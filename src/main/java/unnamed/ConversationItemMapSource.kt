/*
 * Reads the most recent conversation timeline items from the Twitter database and publishes them
 * as maps from item key to item, either as an ongoing Observable or as a one-shot Single. Both
 * paths wrap the MostRecentEntity reader with a ConversationStreamer and a query factory. Each
 * then moves to the io scheduler, where toItemMap attaches reaction data to items of type 25 and
 * indexes the list by key. The result is delivered on the Android main thread. The class holds
 * only the two sources built from the constructor's schema.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema
import io.reactivex.schedulers.Schedulers

class ConversationItemMapSource(twitterSchema: TwitterSchema) :
    DataSource2<ConstantFunction, Map<String, TimelineItem2>> {

    private val singleSource: DataSource<ConstantFunction, List<TimelineItem2>> = createSingleSource(twitterSchema)

    private val observableSource: DataSource3<ConstantFunction, List<TimelineItem2>> =
        createObservableSource(twitterSchema)

    private fun createObservableSource(
        schema: TwitterSchema
    ): DataSource3<ConstantFunction, List<TimelineItem2>> {
        // The lambda builds a fresh ModelQueryBuilder each time the factory invokes it, so no
        // builder state carries over from one query to the next.
        val queryBuilderFactory = BindingFactory<ConstantFunction> { createQuery() }
        val reader = schema.getSource(MostRecentEntity::class.java).reader
        return ObservableReader<ConstantFunction, List<TimelineItem2>>(reader, ConversationStreamer())
            .wrapObservableWithConfigurator(queryBuilderFactory)
    }

    private fun createSingleSource(
        schema: TwitterSchema
    ): DataSource<ConstantFunction, List<TimelineItem2>> {
        val queryBuilderFactory = BindingFactory<ConstantFunction> { createQuery() }
        val reader = schema.getSource(MostRecentEntity::class.java).reader
        // This uses the same reader and streamer as the observable path, but is wrapped to give a
        // single emission instead of a stream.
        return ReactiveListQuery<ConstantFunction, List<TimelineItem2>>(reader, ConversationStreamer())
            .wrapSingleWithConfigurator(queryBuilderFactory)
    }

    /**
     * No settings are applied to the builder here.
     */
    private fun createQuery(): ModelQueryBuilder? {
        val modelQueryBuilder = ModelQueryBuilder()
        return modelQueryBuilder
    }

    private fun mapItemsById(conversationItems: List<TimelineItem2>?): Map<String, TimelineItem2> =
        toItemMap(conversationItems)

    private fun mapItemsByIdSingle(conversationItems: List<TimelineItem2>?): Map<String, TimelineItem2> =
        toItemMap(conversationItems)

    /**
     * Mapping runs on the scheduler from Schedulers.io(), and the map is delivered on the Android main
     * thread.
     */
    override fun observe(args: ConstantFunction): io.reactivex.Observable<Map<String, TimelineItem2>> {
        // Moving to io before map matters because toItemMap opens a ModelReader and may look up a
        // reaction group for each item; without it, that database work would run on whatever
        // thread the source emits on.
        return observableSource
            .query(args)
            .observeOn(Schedulers.io())
            .map { conversationItems: List<TimelineItem2>? ->
                mapItemsById(
                    conversationItems
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeSingle(args: ConstantFunction): Single<Map<String, TimelineItem2>> {
        return singleSource
            .observeSingle(args)
            .observeOn(Schedulers.io())
            .map { conversationItems: List<TimelineItem2>? ->
                mapItemsByIdSingle(
                    conversationItems
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private fun attachModel(
            modelReader: ModelReader,
            conversationItem: TimelineItem2
        ): TimelineItem2 {
            // The cast assumes every type 25 item holds a ReactionEntry, and any other class
            // throws ClassCastException. Only content is replaced; copy keeps every other field.
            val reactionEntry = conversationItem.item as ReactionEntry
            val reactionGroup = DMReactionGroupHelper.findEntry(modelReader, reactionEntry.messageId)
            return conversationItem.copy(
                content = ConversationContent(ConversationContent.Data(reactionEntry, reactionGroup))
            )
        }

        @JvmStatic
        fun toItemMap(conversationItems: List<TimelineItem2>?): Map<String, TimelineItem2> {
            // One ModelReader, taken from the current database, serves every item in this call.
            val modelReader = ModelReader.getModelReader(TwitterDatabaseHelper.getCurrent().schema)
            // A null list throws NullPointerException here. associateBy keeps the last item for
            // each key, so for keys a, b, a the map has two entries and a maps to the third item.
            return conversationItems!!
                .asSequence()
                .map { item ->
                    // only entries of type 25 get the model attached
                    if (item.item != null && item.item.type == 25) {
                        attachModel(modelReader, item)
                    } else {
                        item
                    }
                }
                .associateBy {
                    it.item.key
                }
        }
    }
}
