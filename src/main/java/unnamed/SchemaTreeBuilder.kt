/*
 * Adds annotation nodes for a schema to a diff tree. visit marks the given node with the
 * ANNOTATION source, then adds one child for each entity table outside the reserved name prefix,
 * and under each table one child for each cursor column. Column types are recovered by regex from
 * the table's create statement and reduced to BLOB or SCALAR.
 */
package unnamed

import java.util.regex.Pattern

class SchemaTreeBuilder(schema: SchemaSession) : DiffTree.SchemaTreeBuilder {

    companion object {
        @JvmField
        val ANNOTATION_TYPE = DiffSource("ANNOTATION")

        private val COLUMN_PATTERN: Pattern = buildColumnPattern()

        private fun buildColumnPattern(): Pattern {
            val columnTypeSet = LinkedHashSet<String>()

            ColumnType
                .values()
                .forEach { type -> columnTypeSet.add(type.typeName) }

            val columnTypeRegex = columnTypeSet.joinToString("|")

            // Matches a word, a space and a known type name; for example "title TEXT" gives group
            // 1 "title" and group 2 "TEXT" if TEXT is among the type names.
            return Pattern.compile("(\\w+) ($columnTypeRegex)")
        }

        private fun parseColumnTypes(source: BaseEntityTable): Map<String, String> {
            val matcher = COLUMN_PATTERN.matcher(source.createStatement)
            val columnTypes = mutableMapOf<String, String>()
            while (matcher.find()) {
                val key = matcher.group(1)
                val type = matcher.group(2)
                // A column name matched twice keeps the type from its last match.
                columnTypes[key] = type
            }
            return columnTypes
        }

        fun columnKindOf(columnType: String): String = when (columnType) {
            "BLOB" -> "BLOB"
            else -> "SCALAR"
        }

        private fun addColumnNodes(source: BaseEntityTable, node: DiffNode) {
            val columnTypes = parseColumnTypes(source)

            val reader: CursorFactory<*> = source.cursorFactory
            val columnNames = reader.columnNames
            columnNames.forEach { column ->
                val columnType = columnTypes[column]!!
                val columnNode = DiffNode(
                    "<column>$column",
                    ANNOTATION_TYPE
                )

                columnNode.putAttribute("name", column)
                columnNode.putAttribute("type", columnKindOf(columnType))

                node.addChild(columnNode)
            }
        }
    }

    private val schema = schema

    override fun visit(node: DiffNode) {
        node.addDiffSource(ANNOTATION_TYPE)
        addTableNodes(node)
    }

    private fun addTableNodes(node: DiffNode) {
        schema.entities().forEach { source ->
            val tableName = source.name

            if (source is BaseEntityTable) {
                // Entities that are not BaseEntityTable, and tables with a reserved prefix, get no
                // node.
                if (!SchemaName.startsWithReservedPrefix(tableName)) {
                    val tableNode = DiffNode(
                        "<table>$tableName",
                        ANNOTATION_TYPE
                    )

                    tableNode.putAttribute("name", tableName)
                    val finalNode = node.addChild(tableNode)

                    // Columns are attached under whatever addChild returned.
                    addColumnNodes(source, finalNode)
                }
            }
        }
    }
}
