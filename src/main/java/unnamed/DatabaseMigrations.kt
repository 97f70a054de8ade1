/*
 * Lists the ordered schema upgrade steps up to version 18 and hands them, with the upgrader and
 * database, to ListComponent2. Each step is a ListItem built with its version number, and its
 * migrate method creates tables, drops them or runs raw SQL through the upgrader. Versions 3
 * through 13 use the shared no-op entry.
 */
package unnamed

import java.util.Locale

class DatabaseMigrations(upgrader: DatabaseVersion, db: Database) : ListComponent2(upgrader, db) {

    /**
     * Entries follow the numbers passed to ListItem: 2, then eleven no-ops, then 14 to 18. That
     * gives 17 entries, one per version from 2 through 18.
     */
    override val migrations: List<ListComponent2.ListItem>
        get() = ImmutableList.build(
                Version2Migration(),
                ListComponent2.NO_OP_MIGRATION, ListComponent2.NO_OP_MIGRATION, ListComponent2.NO_OP_MIGRATION, ListComponent2.NO_OP_MIGRATION, ListComponent2.NO_OP_MIGRATION, ListComponent2.NO_OP_MIGRATION, ListComponent2.NO_OP_MIGRATION, ListComponent2.NO_OP_MIGRATION, ListComponent2.NO_OP_MIGRATION, ListComponent2.NO_OP_MIGRATION, ListComponent2.NO_OP_MIGRATION,
                DropSessionTablesMigration(),
                RebuildShareHistoryMigration(),
                Version16Migration(),
                Version17Migration(),
                Version18Migration())

    /**
     * Matches the number of the last step, Version18Migration, so adding a step means raising
     * both.
     */
    override val version: Int
        get() = 18

    class Version2Migration : ListComponent2.ListItem(2) {

        override fun migrate(upgrader: DatabaseVersion, db: Database) {
            upgrader.createTable(ShareHistorySchema::class.java)
        }
    }

    class DropSessionTablesMigration : ListComponent2.ListItem(14) {

        override fun migrate(upgrader: DatabaseVersion, db: Database) {
            // Table and index names are literal strings here rather than schema classes, so they
            // must match the stored names exactly.
            upgrader.dropTables("sessions", "identity_keys", "device_id_to_signal_id", "secret_dm_clear_text", "pre_keys", "signed_pre_keys")
            upgrader.dropIndexes("device_id_to_signal_id_user_id_index", "device_id_to_signal_id_device_uuid_index", "device_id_to_signal_id_device_sdid_index")
        }
    }

    internal class RebuildShareHistoryMigration : ListComponent2.ListItem(15) {

        override fun migrate(upgrader: DatabaseVersion, db: Database) {
            // Renaming first frees the share_history name for the recreated table. SELECT * copies
            // rows only while the new columns match the old ones in count and order. The old table
            // is dropped only after the copy.
            upgrader.executeStatements(String.format(Locale.ENGLISH, "ALTER TABLE %s RENAME TO %s", "share_history", "share_history_old"))
            upgrader.createTable(ShareHistorySchema::class.java)
            upgrader.executeStatements(String.format(Locale.ENGLISH, "INSERT INTO %s SELECT * FROM %s", "share_history", "share_history_old"))
            upgrader.dropTables("share_history_old")
        }
    }

    class Version16Migration : ListComponent2.ListItem(16) {

        override fun migrate(upgrader: DatabaseVersion, db: Database) {
            upgrader.createTable(SyncRequestConfig::class.java)
        }
    }

    class Version17Migration : ListComponent2.ListItem(17) {

        override fun migrate(upgrader: DatabaseVersion, db: Database) {
            upgrader.createTable(ConversationLabelAction::class.java)
        }
    }

    class Version18Migration : ListComponent2.ListItem(18) {

        override fun migrate(upgrader: DatabaseVersion, db: Database) {
            upgrader.createTable(SendMessageAction::class.java)
        }
    }

    companion object {

    }
}
