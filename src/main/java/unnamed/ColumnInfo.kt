package unnamed

/**
 * Represents information about columns in database tables.
 */
data class ColumnInfo(val tableName: String, val name: String, val type: String)
