package unnamed

/**
 * Used to wrap a schema name String.
 */
public class SchemaName(schema: String) : DiffNodeHolder(DiffNode("<schema>$schema")) {
    companion object {
        private val RESERVED_PREFIXES: Set<String> = setOf("sqlite_", "android_")

        /**
         * Check if a given table name uses a reserved prefix.
         *
         * @param tableName name of table
         * @return true if table name uses reserved prefix
         */
        public fun startsWithReservedPrefix(tableName: String): Boolean {
            // Prefix match is case-sensitive, so "SQLITE_foo" does not count as reserved.
            return RESERVED_PREFIXES.any { tableName.startsWith(it) }
        }
    }
}
