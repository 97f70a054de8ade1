package unnamed

import com.twitter.dm.database.DMSchema

interface DraftsProvider {
    /**
     * Generates a [DataSource] that loads the first draft, if any.
     *
     * @return a [DataSource] of [NullableOptional] of [DraftMessage].
     */
    fun loadDrafts(
        dmSchema: DMSchema
    ): DataSource<String, NullableOptional<DraftMessage>> {
        val query = dmSchema.getSource(SendMessageAction::class.java).getReader()
        val rowMapper = ModelRowMapper()
        val dataSource = ReactiveListQuery(query, rowMapper)

        // Only the first row is kept. An empty result becomes an empty NullableOptional rather
        // than null.
        return dataSource.wrapSingleWithConfigurator(DraftQueryConfigurator)
            .map { drafts -> NullableOptional.fromNullable(drafts.firstOrNull()) }
    }
}
