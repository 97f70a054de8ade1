/*
 * Maps a database name to a migration script: a DatabaseMigrationTask built with the tracer when
 * DebugConfig is enabled, otherwise MigrationScript.noOp().
 */
package unnamed

class DatabaseMigrationTimerFactory(
    private val tracer: TraceFactory
) : Mapper<String, MigrationScript> {

    override fun apply(databaseName: String): MigrationScript {
        // Checked on every call, so the result follows the current debug setting.
        if (DebugConfig.isEnabled()) {
            return DatabaseMigrationTask(tracer, databaseName)
        }
        return MigrationScript.noOp()
    }

    companion object {
        @JvmStatic
        fun factory(): Mapper<String, MigrationScript> {
            return DatabaseObjectSubgraph.get().databaseMigrationTimerFactory
        }
    }
}
