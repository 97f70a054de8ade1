package unnamed

/**
 * The kind of a database column's declared type, as the schema check compares it with the
 * schema's own columns ([SchemaTreeBuilder.columnKindOf]).
 */
object ColumnTypes {
    @JvmStatic
    fun typeName(type: String): String = SchemaTreeBuilder.columnKindOf(type)
}
