/*
 * Default methods that build query data sources from the Twitter schema: each gets a reader for
 * one column set, wraps it with a mapper in a ReactiveListQuery, and binds fixed query args.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema

interface TimelineSchemaSource {

    fun createCursorSource(
        twitterSchema: TwitterSchema
    ): DataSource<List<String>, List<InboxItem2>> {
        val reader = twitterSchema.getSource(ConversationsColumns::class.java).getReader()
        val listQuery = ReactiveListQuery(reader, ConversationItemMapper())
        return DataSources.fromQuery(listQuery, ConversationsQueryArgs)
    }

    fun createAltCursorSource(
        twitterSchema: TwitterSchema
    ): DataSource<List<String>, List<Participant>> {
        // Same steps over the list columns, with rows mapped to Participant.
        val reader = twitterSchema.getSource(ListsColumns::class.java).getReader()
        val listQuery = ReactiveListQuery(reader, ParticipantMapper())
        return DataSources.fromQuery(listQuery, ListsQueryArgs)
    }
}
