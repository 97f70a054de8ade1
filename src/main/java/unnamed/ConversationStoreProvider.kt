package unnamed

import android.content.Context

interface ConversationStoreProvider {

    /**
     * Creates a new [ConversationStore.Impl] from the given arguments.
     *
     * @param appContext the application context.
     * @param dmDatabaseWrapper the DM database wrapper.
     * @param twitterDatabaseHelper the Twitter database helper.
     * @param localDMRepository the local DM repository.
     * @param conversationInfoWriter the conversation info writer.
     * @return a new [ConversationStore.Impl].
     */
    fun createConversationStore(
        appContext: Context,
        dmDatabaseWrapper: DmDatabaseWriter,
        twitterDatabaseHelper: DatabaseHelper2,
        localDMRepository: LocalDmRepository,
        conversationInfoWriter: SelectionListener2
    ): ConversationStore.Impl {
        // Each call builds a new store and nothing is cached, so callers needing one shared store
        // must keep the result. The arguments go to the Impl constructor unchanged and in the same
        // order. Implementers may override this default.
        return ConversationStore.Impl(
            appContext,
            dmDatabaseWrapper,
            twitterDatabaseHelper,
            localDMRepository,
            conversationInfoWriter
        )
    }
}
