/*
 * Looks up a drafts row by _id and, when found, sets position to the row's version minus one on a
 * row writer bound to that same _id.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema

class SchemaRowDeleter(private val schema: TwitterSchema) {
    fun deleteById(id: Long) {
        val draftToDelete: ModelRow? =
            ModelReader.of(schema)
                .read(
                    DraftsTable::class.java,
                    ModelQueryBuilder()
                        .where(ContentValueBuilder.equal("_id", id))
                        .build(),
                    ModelRow::class.java
                )
        // A missing id is a no-op. For example, version 4 yields position 3.
        if (draftToDelete != null) {
            val rowWriter =
                schema.getSourceWriter(DraftsTable.Row::class.java)
                    .getRowWriter()
            (rowWriter.value as DraftsTable.Row.Setter).setPosition(draftToDelete.values.version - 1)
            rowWriter.bindString(ContentValueBuilder.equal("_id", id))
        }
    }
}
