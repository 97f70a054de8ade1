/*
 * Times a database migration with a user trace started in onStart and stopped in onComplete, named
 * from the database with dots turned into dashes.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class DatabaseMigrationTask(tracer: TraceFactory, databaseName: String) : MigrationScript {
    private val migrationTask = tracer.createUserTrace(
        "db-$databaseName-migration".replace(".", "-"),
        UserIdentifier.LOGGED_OUT,
        samplingRate = TraceFactory.SamplingRate.ONE_PERCENT_REPORT
    )!!

    override fun onStart() {
        migrationTask.start()
    }

    override fun onComplete() {
        migrationTask.stop()
    }
}
