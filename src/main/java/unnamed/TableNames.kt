package unnamed

/**
 * The tables that the app's schema readers leave out: SQLite's and Android's own, whose names
 * start with their reserved prefixes (the prefixes that SchemaName reserves).
 */
object TableNames {
    private val RESERVED_PREFIXES = listOf("sqlite_", "android_")

    fun isIgnored(tableName: String): Boolean = RESERVED_PREFIXES.any { tableName.startsWith(it) }
}
