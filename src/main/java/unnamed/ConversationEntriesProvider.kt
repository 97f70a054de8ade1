/*
 * Supplies cursor loaders for direct-message conversation entries. One method passes an existing
 * data source through as a loader. The other builds a content query whose URI and filter come from
 * the conversation currently given by the view provider.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.twitter.app.dm.DMConversationContentViewProvider
import com.twitter.util.user.UserIdentifier
import javax.inject.Provider

interface ConversationEntriesProvider {

    fun createCursorLoader(
        dataSource: DataSource3<ConstantFunction, Loadable<Cursor>>
    ): DataLoader<Cursor> {
        // Checks the data source for null and returns that same object, cast to a cursor loader.
        return ProvidesPreconditions.checkNotNull(dataSource) as DataLoader<Cursor>
    }

    fun createConversationEntriesLoader(
        context: Context,
        contentViewProvider: Provider<DMConversationContentViewProvider>,
        owner: UserIdentifier
    ): LazyValue<LoadedData<Cursor>> {
        // The query is built inside the loader, so the conversation id is read each time a query
        // is built rather than once when the loader is created.
        return ProvidesPreconditions.checkNotNull(object : ContentQueryLoader(context) {
            override fun buildQuery(): ContentQuery {
                val conversationId = contentViewProvider.get().conversationId

                val uri =
                    Uri.withAppendedPath(TimelineEvent2.ConversationEntries.CONTENT_URI, conversationId)

                // The URI is scoped to the owner, and the single "?" is bound to the conversation
                // id. Only entries whose id is at least that conversation's min_event_id are
                // returned, so earlier entries are left out.
                return ContentQuery.Builder()
                    .setUri(TimelineEvent2.appendOwner(uri, owner))
                    .setSelection(
                        "conversation_entries_entry_id >= (SELECT min_event_id FROM conversations WHERE conversation_id = ?)",
                        arrayOf(conversationId)
                    )
                    .build()
            }
        }) as LazyValue<LoadedData<Cursor>>
    }
}
