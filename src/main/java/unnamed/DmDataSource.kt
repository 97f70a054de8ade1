/*
 * Declares the DM stores, services and helpers that a user scope exposes, with forUser fetching
 * the scoped instance through ScopeProvider. The nested DmReaderFactory supplies default methods
 * that wrap a schema source's reader and a mapper into data sources for conversation labels and
 * for labels. It also has two feature checks that defer to DmFeatures.
 */
package unnamed

import com.twitter.dm.database.DMSchema
import com.twitter.util.user.UserIdentifier

/**
 * Per-user accessors for the DM data stores.
 */
interface DmDataSource : ObjectGraphScoped {
    companion object {
        /**
         * Returns the instance created for the given user's scope.
         */
        fun forUser(userIdentifier: UserIdentifier): DmDataSource {
            // Each call asks the current ScopeProvider for an instance of this interface in the
            // given user's scope.
            return ScopeProvider.Companion.get().createInstance(userIdentifier, DmDataSource::class.java)
        }
    }

    /**
     * Factories for the conversation label and label readers.
     */
    interface DmReaderFactory {
        fun isEnabled(): Boolean {
            return DmFeatures.isReaderEnabled()
        }

        /**
         * Differs from createConversationEntryReader only in using DataSources.fromReader with a
         * ReaderQuery instead of fromSingleReader with a SingleReaderQuery.
         */
        fun createConversationReader(schema: DMSchema): ReaderDataSource<NoValue, List<DmConversationLabel>> {
            val reader = schema.getSource(ConversationLabelsSchema::class.java).getReader()
            val mapper = ConversationLabelsMapper()
            return DataSources.fromReader(ReaderQuery(reader, mapper)) { ModelQuery.Builder() }
        }

        fun isLegacyEnabled(): Boolean {
            return DmFeatures.isLegacyReaderEnabled()
        }

        /**
         * Each call creates a fresh reader and mapper. This method and createLabelEntryReader
         * differ only in the query provider, LabelQueryProvider versus LabelEntryQueryProvider.
         */
        fun createLabelReader(dmDatabaseHelper: DmDatabaseHelper): DataSource<NoValue, List<LabelItem>> {
            val reader = dmDatabaseHelper.schema.getSource(LabelsSchema::class.java).getReader()
            val mapper = LabelsMapper()
            return DataSources.fromSingleReader(SingleReaderQuery(reader, mapper), LabelQueryProvider())
        }

        fun createConversationEntryReader(schema: DMSchema): DataSource<NoValue, List<DmConversationLabel>> {
            val reader = schema.getSource(ConversationLabelsSchema::class.java).getReader()
            val mapper = ConversationLabelsMapper()
            return DataSources.fromSingleReader(SingleReaderQuery(reader, mapper)) { ModelQuery.Builder() }
        }

        fun createLabelEntryReader(dmDatabaseHelper: DmDatabaseHelper): DataSource<NoValue, List<LabelItem>> {
            val reader = dmDatabaseHelper.schema.getSource(LabelsSchema::class.java).getReader()
            val mapper = LabelsMapper()
            return DataSources.fromSingleReader(SingleReaderQuery(reader, mapper), LabelEntryQueryProvider())
        }
    }

    /**
     * These properties have no defaults here, so every implementation returned through forUser
     * must supply each of them.
     */
    val messageSender: MessageSender
    val messageStore: MessageStore
    val draftStore: DraftStore
    val conversationCache: ConversationCache
    val participantStore: ParticipantStore
    val entityStore: EntityStore
    val notificationStore: NotificationStore
    val permissionChecker: PermissionChecker
    val conversationSettings: UserSettings
    val eventBus: DmEventBus
    val typingStatus: TypingStatus
    val searchIndex: SearchIndex
    val clock: DmClock
    val inboxQuery: InboxQuery
    val featureSwitches: DmFeatureSwitches
    val userStore: UserStore
    val dmDatabaseHelper: DmDatabaseHelper
}
