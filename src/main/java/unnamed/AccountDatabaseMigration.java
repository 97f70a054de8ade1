/*
 * Opens an account database at schema version 47, upgrading older copies through a list of
 * numbered steps, and each time a schema session is created it deletes account-settings and
 * activity-state rows whose account is not among the users passed in. The Factory reads the
 * current user list from UserManager and hands it to a new instance, so pruning compares against
 * the users known when that instance is made. The steps add columns, rebuild indices, create, drop
 * or recreate tables, and fill null vibrate and light settings with 1.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class AccountDatabaseMigration extends ListComponent2 {
    /**
     * Column selection built once from "account_id" and shared by both delete calls in
     * migrateAccountIds.
     */
    private static final String ACCOUNT_ID_KEY = ContentValueBuilder.where("account_id");
    /**
     * Accounts whose rows survive pruning; membership is tested with List.contains, so an empty
     * list removes every settings and activity-state row.
     */
    private final List<UserIdentifier> userIdentifiers;

    public AccountDatabaseMigration(DatabaseVersion databaseVersion, Database database, List<UserIdentifier> userIdentifiers) {
        super(databaseVersion, database);
        this.userIdentifiers = userIdentifiers;
    }

    @Override
    protected SchemaSession createDatabaseHelper(DatabaseVersion databaseVersion) {
        // The parent session must exist before pruning, since migrateAccountIds reads and writes
        // through it; that same session is then returned to the caller.
        SchemaSession databaseHelper = super.createDatabaseHelper(databaseVersion);
        migrateAccountIds(databaseHelper);
        return databaseHelper;
    }

    @Override
    protected int getVersion() {
        // Equals the number of the last step in getMigrations, 47.
        return 47;
    }

    @Override
    protected List<? extends ListItem> getMigrations() {
        // Each ListItem carries a step number, listed in ascending order from 32 to 47; the shared
        // COMMON_MIGRATION stands between steps 40 and 42.
        return ActionList.of(new ListItem(32) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                // Indices are rebuilt before the new account_name columns are added to the
                // settings and activity-state tables.
                t.rebuildIndices("account_settings_account_index", "activity_states_account_index", "widget_settings_account_index");
                // The WHERE IS NULL filter only touches unset rows, so running these updates
                // again, as step 36 does, leaves values that are already set unchanged.
                db.execSQL("UPDATE account_settings SET vibrate = 1 WHERE vibrate IS NULL");
                db.execSQL("UPDATE account_settings SET light = 1 WHERE light IS NULL");
                t.addColumns(AccountSettings2.class, new String[]{"account_name"});
                t.addColumns(ActivityStatesSchema.class, new String[]{"account_name"});
            }

        }, new ListItem[]{new ListItem(33) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.addColumns(ActivityStatesSchema.class, new String[]{"discover"});
            }

        }, new ListItem(34) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.createTable("communities");
            }

        }, new ListItem(35) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.createTable("widget_settings");
            }

        }, new ListItem(36) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                db.execSQL("UPDATE account_settings SET vibrate = 1 WHERE vibrate IS NULL");
                db.execSQL("UPDATE account_settings SET light = 1 WHERE light IS NULL");
            }

        }, new ListItem(37) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.dropTable("states_settings");
            }

        }, new ListItem(38) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.addColumns(ActivityStatesSchema.class, new String[]{"mention", "message"});
            }

        }, new ListItem(39) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.recreateTable(ActivityStatesSchema.class);
            }

        }, new ListItem(40) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.recreateTable(TimelineItemSpec.class);
            }

        }, ListComponent2.COMMON_MIGRATION, new ListItem(42) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.recreateTable(WidgetSettingsTable.class);
            }

        }, new ListItem(43) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.addColumns(ActivityStatesSchema.class, new String[]{"unseen_moments"});
            }

        }, new ListItem(44) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.addColumns(AccountSettings2.class, new String[]{"push_flags"});
            }

        }, new ListItem(45) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                // The animations column is declared explicitly as a BLOB through ColumnSchema,
                // while campaign is added by name alone.
                t.addColumn(TimelineItemSpec.class, new ColumnSchema.Builder("animations", ColumnSchema.ColumnType.BLOB).build());
                t.addColumns(TimelineItemSpec.class, new String[]{"campaign"});
            }

        }, new ListItem(46) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.recreateTable(TimelineItemSpec.class);
            }

        }, new ListItem(47) {
            @Override
            public void migrate(DatabaseVersion t, Database db) {
                t.recreateTable(TimelineItemSpec.class);
            }

        }});
    }

    /**
     * Walks every settings row, then every activity-state row, turning each stored account ID into
     * a UserIdentifier and deleting by account_id any row whose identifier is absent from
     * userIdentifiers. For example, with users 1 and 2, a row for account 3 is deleted while rows
     * for 1 and 2 stay. Each cursor is closed by try-with-resources even if a delete throws.
     */
    protected void migrateAccountIds(SchemaSession helper) {
        // Deletes for settings rows go through the writer obtained for ObjectListener.
        Buildable2 oldSettingsRowBuilder = helper.getWriter(ObjectListener.class);
        try (Cursor2 cursor = helper.getReader(AccountSettings2.class).select().open()) {
            while (cursor.moveToNext()) {
                AccountSettings2.AccountSettingsRow oldSettingsRow = (AccountSettings2.AccountSettingsRow) cursor.getRow();
                UserIdentifier identifier = UserIdentifier.fromId(oldSettingsRow.getAccountId());
                if (!userIdentifiers.contains(identifier)) {
                    oldSettingsRowBuilder.delete(ACCOUNT_ID_KEY, identifier);
                }
            }
        }
        Buildable2 oldRowBuilder = helper.getWriter(ActivityStatesWriter.class);
        try (Cursor2 cursor = helper.getReader(ActivityStatesSchema.class).select().open()) {
            while (cursor.moveToNext()) {
                ActivityStatesSchema.ActivityStatesRow oldRow = (ActivityStatesSchema.ActivityStatesRow) cursor.getRow();
                UserIdentifier identifier = UserIdentifier.fromId(oldRow.getAccountId());
                if (!userIdentifiers.contains(identifier)) {
                    oldRowBuilder.delete(ACCOUNT_ID_KEY, identifier);
                }
            }
        }
    }

    /**
     * Builds a migration with the user list read from UserManager at the moment create is called.
     */
    public static class Factory implements SchemaDatabaseHelper.Factory {
        private final UserManager userRepository;

        public Factory(UserManager userRepository) {
            this.userRepository = userRepository;
        }

        @Override
        public ListComponent2 create(Database db, DatabaseVersion databaseVersion) {
            return new AccountDatabaseMigration(databaseVersion, db, userRepository.getUserIdentifiers());
        }
    }
}
