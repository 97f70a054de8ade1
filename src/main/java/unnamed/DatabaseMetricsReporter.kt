package unnamed

/** Utility class for reporting database metrics. */
internal class DatabaseMetricsReporter(metricsManager: EntityMapper) {
    private val metricsManager: EntityMapper
    /**
     * Both samplers are built on first use. Each report is skipped unless its sampler allows it on
     * that call.
     */
    private val rowCountSampler: Metadata by lazy { Metadata.of(MetricType.ROW_COUNT.getSamplingRate()) }
    private val sizeSampler: Metadata by lazy { Metadata.of(MetricType.SIZE.getSamplingRate()) }

    init {
        this.metricsManager = metricsManager
    }

    /** The size of the db in kilobytes. */
    private fun computeDatabaseSizeKb(dbHelper: SafeDatabaseHelper): Long {
        val db: SqlDatabase = dbHelper.readableDatabase
        val pageSizeStmt: String = "PRAGMA page_size"
        val pageSize: Long = queryForLong(db, pageSizeStmt, null)
        val pageCountStmt: String = "PRAGMA page_count"
        val pageCount: Long = queryForLong(db, pageCountStmt, null)
        // Size is page size times page count, truncated to whole KB. For example, 4096 × 250 =
        // 1,024,000 bytes gives 1000 KB.
        val numerator: Long = pageSize * pageCount
        val bytesPerKb: Long = 1024
        return numerator / bytesPerKb
    }

    /**
     * Get number of db rows.
     * Returned [Long] is null if the database can't be read; the failure is reported.
     */
    private fun queryRowCount(dbHelper: SafeDatabaseHelper, tableName: String): Long? {
        return try {
            val db: SqlDatabase = dbHelper.readableDatabase
            countRows(db, tableName)
        } catch (e: Exception) {
            ErrorReporter.report(e)
            null
        }
    }

    /**
     * A failure on any one helper yields null for the whole total, never a partial sum. An empty
     * set gives 0.
     */
    private fun computeTotalSizeKb(dbHelpers: Set<SafeDatabaseHelper>): Long? {
        return try {
            var totalSize: Long = 0
            dbHelpers.forEach { dbHelper -> totalSize += computeDatabaseSizeKb(dbHelper) }
            totalSize
        } catch (e: Exception) {
            ErrorReporter.report(e)
            null
        }
    }

    /** Get the [dbHelper] table size (in kilobytes) of [tableName].
     * Returned [Long] is null if the database can't be read; the failure is reported.
     */
    private fun queryTableSizeKb(
        dbHelper: SafeDatabaseHelper,
        tableName: String
    ): Long? {
        return try {
            // Each column produces
            // SUM(LENGTH(CAST(IFNULL(col_name, "") AS BLOB)))
            // which is an expression that counts the length of values of col_name in bytes
            // (IFNULL to deal with null values).
            // The expressions are joined with + into one 'SELECT ...' giving the byte size
            val db: SqlDatabase = dbHelper.readableDatabase
            val columns = DatabaseTables.readTableColumns(db, tableName)
            // For columns a and b of table t this builds SELECT SUM(LENGTH(CAST(IFNULL(a, "") AS
            // BLOB)))+SUM(LENGTH(CAST(IFNULL(b, "") AS BLOB))) FROM t. Names are inserted
            // unquoted, and only value bytes are counted, not indexes or page overhead.
            val selectStr: String = columns
                .joinToString(
                    separator = "+",
                    prefix = "SELECT ",
                    postfix = " FROM $tableName",
                    transform = { "SUM(LENGTH(CAST(IFNULL(${it.name}, \"\") AS BLOB)))" }
                )
            val sizeBytes: Long = queryForLong(dbHelper.readableDatabase, selectStr, null)
            val bytesPerKb: Long = 1024
            // Integer division, so a table under 1024 bytes reports 0.
            sizeBytes / bytesPerKb
        } catch (e: Exception) {
            ErrorReporter.report(e)
            null
        }
    }

    private fun reportRowCount(dbHelper: SafeDatabaseHelper, tableName: String) {
        if (rowCountSampler.shouldSample()) {
            val rowCount: Long? = queryRowCount(dbHelper, tableName)
            if (rowCount != null) {
                // Aggregates across all dbs of a type use db:[app|user]:::[...]; table metrics
                // carry the db name in the path.
                val rowCountPath: String = ("db:" + DatabaseNameUtils.resolveDatabaseName(dbHelper)
                        + ":table:" + tableName + ":row_count")
                metricsManager.record(TimestampedLongEntry(rowCountPath, MetricType.GAUGE, rowCount))
            }
        }
    }

    private fun reportTableSize(dbHelper: SafeDatabaseHelper, tableName: String) {
        if (sizeSampler.shouldSample()) {
            val tableSizeKb: Long? = queryTableSizeKb(dbHelper, tableName)
            if (tableSizeKb != null) {
                val tableSizePath: String = ("db:" + DatabaseNameUtils.resolveDatabaseName(dbHelper)
                        + ":table:" + tableName + ":size_kb")
                metricsManager.record(TimestampedLongEntry(tableSizePath, MetricType.GAUGE, tableSizeKb))
            }
        }
    }

    /** Report the total size of the user dbs. */
    fun reportUserDatabasesSize(userDatabaseHelpers: Set<SafeDatabaseHelper>) {
        if (sizeSampler.shouldSample()) {
            val sizeKb: Long? = computeTotalSizeKb(userDatabaseHelpers)
            if (sizeKb != null) {
                // Aggregate path with no db name. Per-table paths carry the db name instead.
                metricsManager.record(TimestampedLongEntry("db:user:::size_kb", MetricType.GAUGE, sizeKb))
            }
        }
    }

    /** Report the total size of the app dbs. */
    fun reportAppDatabasesSize(appDatabaseHelpers: Set<SafeDatabaseHelper>) {
        if (sizeSampler.shouldSample()) {
            val sizeKb: Long? = computeTotalSizeKb(appDatabaseHelpers)
            if (sizeKb != null) {
                metricsManager.record(TimestampedLongEntry("db:app:::size_kb", MetricType.GAUGE, sizeKb))
            }
        }
    }

    /** Report the current row count for each db table. */
    fun reportRowCounts(databaseHelpers: Set<SafeDatabaseHelper>) {
        // Opening the database and listing tables happen outside any try. A failure there
        // propagates to the caller, while failures of single table queries are reported and
        // skipped.
        databaseHelpers.forEach { dbHelper ->
            val db: SqlDatabase = dbHelper.readableDatabase
            DatabaseTables.listTableNames(db).forEach { tableName -> reportRowCount(dbHelper, tableName) }
        }
    }

    /** Report the current size for each db table. */
    fun reportTableSizes(databaseHelpers: Set<SafeDatabaseHelper>) {
        databaseHelpers.forEach { dbHelper ->
            val db: SqlDatabase = dbHelper.readableDatabase
            DatabaseTables.listTableNames(db).forEach { tableName -> reportTableSize(dbHelper, tableName) }
        }
    }
}
