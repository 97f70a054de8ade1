/*
 * Reads inbox items from the schema's DMInbox source and serves them two ways: as an Observable
 * through query and as a Single through queryAsync. Both pipelines are built once, when the object
 * is constructed, with ConversationItemMapper and InboxQueryBuilder.instance. They differ only in
 * the reader wrapper and the configurator call. Each raw list is wrapped in an Event to give the
 * ItemList4 result.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema
import io.reactivex.Single

class DmInboxDataSource(twitterSchema: TwitterSchema) :
    DataSource2<InboxQueryArgs, ItemList4<InboxItem2>> {

    private val singleSource: DataSource<InboxQueryArgs, ItemList4<InboxItem2>> =
        buildSingleSource(twitterSchema)

    private val observableSource: DataSource3<InboxQueryArgs, ItemList4<InboxItem2>> =
        buildObservableSource(twitterSchema)

    override fun query(args: InboxQueryArgs): io.reactivex.Observable<ItemList4<InboxItem2>> =
        observableSource.query(args)

    override fun queryAsync(args: InboxQueryArgs): Single<ItemList4<InboxItem2>> =
        singleSource.queryAsync(args)

    companion object {
        // The pipeline maps DMInbox rows to inbox items, shapes queries with InboxQueryBuilder,
        // and wraps each emitted list.
        private fun buildObservableSource(
            twitterSchema: TwitterSchema
        ): DataSource3<InboxQueryArgs, ItemList4<InboxItem2>> =
            twitterSchema.getSource(DMInbox::class.java).getReader()
                .let { observableStore ->
                    ObservableReaderSource(observableStore, ConversationItemMapper())
                }
                .wrapObservableWithConfigurator(InboxQueryBuilder.instance)
                .mapResult<InboxQueryArgs, ItemList4<InboxItem2>> { list -> Event(list) }

        // This is the same pipeline as buildObservableSource, but it uses SingleReaderSource and
        // wrapSingleWithConfigurator for one-shot reads.
        private fun buildSingleSource(
            dmDatabase: TwitterSchema
        ): DataSource<InboxQueryArgs, ItemList4<InboxItem2>> =
            dmDatabase.getSource(DMInbox::class.java).getReader()
                .let { observableStore ->
                    SingleReaderSource(observableStore, ConversationItemMapper())
                }
                .wrapSingleWithConfigurator(InboxQueryBuilder.instance)
                .mapResult<InboxQueryArgs, ItemList4<InboxItem2>> { inboxItems -> Event(inboxItems) }
    }
}
