/*
 * The default method builds a data source for draft items by pairing the schema's draft-table
 * reader with a DraftItemMapper.
 */
package unnamed

import com.twitter.database.schema.DraftsSchema

interface DraftsSourceProvider {
    fun createDraftsSource(schema: DraftsSchema): DataSource3<ModelQuery, List<DraftItem>> {
        val modelAdapter = schema.getSourceReader(DraftItemTable.Reader::class.java)
        val referenceFactory = DraftItemMapper()

        return ReaderDataSource(modelAdapter, referenceFactory)
    }
}
