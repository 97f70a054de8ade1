/*
 * Upgrades a fleets database to schema version 10. It gives the base Migration a target version
 * and an ordered list of steps, one for each version from 2 through 10. Every step drops the same
 * two tables, queued_fleets and draft_fleets, so any step that runs removes them again. The steps
 * ignore their db argument and act only through the upgrader.
 */
package unnamed

class FleetsDatabaseUpgrader(
    upgrader: DatabaseVersion,
    db: Database
) : Migration(upgrader, db) {
    /**
     * Matches the version number of FleetsMigration10, the last listed step.
     */
    override val version: Int
        get() = 10

    /**
     * Lists the steps in ascending version order, 2 to 10. The getter builds a fresh list of new
     * step instances on each access.
     */
    override val migrations: List<Migration.MigrationStep>
        get() = listOf(
            FleetsMigration2(),
            FleetsMigration3(),
            FleetsMigration4(),
            FleetsMigration5(),
            FleetsMigration6(),
            FleetsMigration7(),
            FleetsMigration8(),
            FleetsMigration9(),
            FleetsMigration10()
        )

    /**
     * Drops both fleets tables; steps 3 through 10 repeat this exact body under their own version
     * numbers.
     */
    class FleetsMigration2 : Migration.MigrationStep(2) {
        override fun doMigration(upgrader: DatabaseVersion, db: Database) {
            upgrader.dropTable("queued_fleets")
            upgrader.dropTable("draft_fleets")
        }
    }

    class FleetsMigration3 : Migration.MigrationStep(3) {
        override fun doMigration(upgrader: DatabaseVersion, db: Database) {
            upgrader.dropTable("queued_fleets")
            upgrader.dropTable("draft_fleets")
        }
    }

    class FleetsMigration4 : Migration.MigrationStep(4) {
        override fun doMigration(upgrader: DatabaseVersion, db: Database) {
            upgrader.dropTable("queued_fleets")
            upgrader.dropTable("draft_fleets")
        }
    }

    class FleetsMigration5 : Migration.MigrationStep(5) {
        override fun doMigration(upgrader: DatabaseVersion, db: Database) {
            upgrader.dropTable("queued_fleets")
            upgrader.dropTable("draft_fleets")
        }
    }

    class FleetsMigration6 : Migration.MigrationStep(6) {
        override fun doMigration(upgrader: DatabaseVersion, db: Database) {
            upgrader.dropTable("queued_fleets")
            upgrader.dropTable("draft_fleets")
        }
    }

    class FleetsMigration7 : Migration.MigrationStep(7) {
        override fun doMigration(upgrader: DatabaseVersion, db: Database) {
            upgrader.dropTable("queued_fleets")
            upgrader.dropTable("draft_fleets")
        }
    }

    class FleetsMigration8 : Migration.MigrationStep(8) {
        override fun doMigration(upgrader: DatabaseVersion, db: Database) {
            upgrader.dropTable("queued_fleets")
            upgrader.dropTable("draft_fleets")
        }
    }

    class FleetsMigration9 : Migration.MigrationStep(9) {
        override fun doMigration(upgrader: DatabaseVersion, db: Database) {
            upgrader.dropTable("queued_fleets")
            upgrader.dropTable("draft_fleets")
        }
    }

    class FleetsMigration10 : Migration.MigrationStep(10) {
        override fun doMigration(upgrader: DatabaseVersion, db: Database) {
            upgrader.dropTable("queued_fleets")
            upgrader.dropTable("draft_fleets")
        }
    }

    companion object
}
