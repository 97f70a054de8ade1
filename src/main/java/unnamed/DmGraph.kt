/*
 * Defines a per-user dependency graph for direct-message data that exposes readers, a schema
 * listener and the DM cache database; forUser fetches it from the object graph scoped to one user.
 * The nested DmSourceFactories interface supplies default providers that turn a TwitterSchema or
 * DMSchema into typed readers and writers for single tables. Some providers feed others:
 * dmCacheDatabase builds the database, dmSchema casts its schema, and conversationSaver and
 * timelineQuery take writers or readers of the types that sibling providers return. Readers come
 * from getSource(...).getReader() and writers from getSourceWriter(...), so each provider only
 * picks which table class to use.
 */
package unnamed

import android.content.Context
import com.twitter.database.schema.TwitterSchema
import com.twitter.dm.database.DMSchema
import com.twitter.util.user.UserIdentifier
import io.reactivex.subjects.Subject

interface DmGraph : ObjectGraphScoped {
    val idReader: DataSource3<FilterState, NullableOptional<Long>>
    val inboxReader: ObservableStore<ConversationsColumns.Options>
    val schemaLoader: IntValueListener
    val databaseHelper: DmCacheDatabase

    companion object {
        /**
         * Looks the graph up through ScopeProvider in the object graph of the given user, keyed by
         * the DmGraph interface.
         */
        fun forUser(userIdentifier: UserIdentifier): DmGraph {
            return ScopeProvider.get().getUserObjectGraph(userIdentifier, DmGraph::class.java)
        }
    }

    /**
     * Every provider here has a default body, so an implementer gets all of them without
     * overriding any.
     */
    interface DmSourceFactories {
        /**
         * Wraps the Request2 writer in the default profile store, keyed by ResourceKey.
         */
        fun agentProfileStore(sourceWriter: Buildable2<Request2.RequestBuilder>): AgentProfileStore<ResourceKey> {
            return DefaultAgentProfileStore(sourceWriter)
        }

        fun cardDescriptorWriter(schema: TwitterSchema): Buildable2<CardDescriptor.CardDescriptorBuilder> {
            val writer = schema.getSourceWriter(CardDescriptor::class.java)
            return writer
        }

        fun conversationEntriesReader(schema: TwitterSchema): ObservableStore<ConversationEntries.Read> {
            val reader = schema.getSource(ConversationEntries::class.java).getReader()
            return reader
        }

        fun conversationEntriesWriter(twitterSchema: TwitterSchema): Buildable2<ConversationEntries.Writer.Setters> {
            val writer = twitterSchema.getSourceWriter(ConversationEntries.Writer::class.java)
            return writer
        }

        fun conversationLabelsReader(dmSchema: DMSchema): ObservableStore<ConversationLabels.ConversationLabelInfo> {
            val reader = dmSchema.getSource(ConversationLabels::class.java).getReader()
            return reader
        }

        fun conversationLabelsWriter(dmSchema: DMSchema): Buildable2<ConversationLabels.ConversationLabelRequest.ConversationLabelBuilder> {
            val writer = dmSchema.getSourceWriter(ConversationLabels.ConversationLabelRequest::class.java)
            return writer
        }

        /**
         * Its two writers have the same types that conversationsWriter and participantsWriter
         * return, and the ModelReader is built from the schema passed alongside them.
         */
        fun conversationSaver(schema: TwitterSchema, conversationSourceWriter: Buildable2<ConversationsTable.Writer.Setters>, participantsSourceWriter: Buildable2<CacheTable.Writer.Setters>): SelectionListener2 {
            val modelReader = ModelReader.getModelReader(schema)
            return ConversationSaverImpl(conversationSourceWriter, participantsSourceWriter, modelReader)
        }

        fun conversationsReader(schema: TwitterSchema): ObservableStore<ConversationsTable.Read> {
            val reader = schema.getSource(ConversationsTable::class.java).getReader()
            return reader
        }

        fun conversationsWriter(twitterSchema: TwitterSchema): Buildable2<ConversationsTable.Writer.Setters> {
            val writer = twitterSchema.getSourceWriter(ConversationsTable.Writer::class.java)
            return writer
        }

        fun participantsWriter(twitterSchema: TwitterSchema): Buildable2<CacheTable.Writer.Setters> {
            val writer = twitterSchema.getSourceWriter(CacheTable.Writer::class.java)
            return writer
        }

        /**
         * Reads from the ConversationsColumns source, unlike conversationsReader, which reads
         * ConversationsTable from the same schema.
         */
        fun dmInboxReader(schema: TwitterSchema): ObservableStore<ConversationsColumns.Options> {
            val reader = schema.getSource(ConversationsColumns::class.java).getReader()
            return reader
        }

        fun requestWriter(schema: TwitterSchema): Buildable2<Request2.RequestBuilder> {
            val writer = schema.getSourceWriter(Request2::class.java)
            return writer
        }

        fun usersReader(schema: TwitterSchema): ObservableStore<UsersTable.Read> {
            val reader = schema.getSource(UsersTable::class.java).getReader()
            return reader
        }

        fun syncRequestWriter(schema: DMSchema): Buildable2<SyncRequestConfig.SyncRequestBuilder.SyncRequestConfigBuilder> {
            val writer = schema.getSourceWriter(SyncRequestConfig.SyncRequestBuilder::class.java)
            return writer
        }

        /**
         * Typed as Buildable2<Any>, so callers get no typed setters for the sync state table.
         */
        fun syncTableWriter(twitterSchema: TwitterSchema): Buildable2<Any> {
            val writer = twitterSchema.getSourceWriter(SyncState.Writer::class.java)
            return writer
        }

        /**
         * Performs the same ModelReader lookup that conversationSaver does inline.
         */
        fun modelReader(schema: TwitterSchema): ModelReader {
            val reader = ModelReader.getModelReader(schema)
            return reader
        }

        /**
         * The open helper is made by the factory for the same owner as the database, and the
         * update subject and flush manager are passed straight through.
         */
        fun dmCacheDatabase(context: Context, owner: UserIdentifier, factory: RequeryAwareOpenHelperFactory.Factory, shareHistoryUpdateSubject: Subject<UserIdentifier>, flushDatabaseManager: Enabled): DmCacheDatabase {
            return DmCacheDatabase(
                context,
                owner,
                factory.create(owner, "android_database_modernized_dmdbh_requery_enabled"),
                shareHistoryUpdateSubject,
                flushDatabaseManager,
            )
        }

        fun dmSchema(helper: DmCacheDatabase): DMSchema {
            // The cast throws ClassCastException unless the helper's schema is a DMSchema.
            return helper.schema as DMSchema
        }

        fun timelineEntriesReader(schema: TwitterSchema): ObservableStore<TimelineEntry3.Data> {
            val reader = schema.getSource(TimelineEntry3::class.java).getReader()
            return reader
        }

        /**
         * Rows from cursorReader are hydrated into TimelineItem values, and withQueryBuilder
         * attaches InboxFilterQueryBuilder so that the list is queried by a FilterState.
         */
        fun timelineQuery(cursorReader: ObservableStore<TimelineEntry3.Data>): DataSource3<FilterState, List<TimelineItem>> {
            val queryBuilder = InboxFilterQueryBuilder
            val hydrator = Hydrators.hydratorFor(TimelineEntry3.Data::class.java, TimelineItem::class.java)
            // The !! throws NullPointerException if Hydrators has no hydrator for the
            // TimelineEntry3.Data to TimelineItem pair.
            return withQueryBuilder(
                hydratedList(
                    cursorReader,
                    hydrator!!
                ), queryBuilder
            )
        }
    }
}
