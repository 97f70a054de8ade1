/*
 * Holds the database's target schema version (64) and the ordered upgrade steps that bring an
 * older database up to it. getSteps returns one ListItem per number from 2 to 64, and each step
 * changes the schema through DatabaseVersion (addColumn, dropColumns, dropTable, raw SQL) or reads
 * and writes rows through Database. createSchema adds trigger SQL on top of the base schema, and
 * onMigrated recreates triggers by name after an upgrade. Later steps depend on earlier ones. Step
 * 3 still writes to "topics" because step 6 only later renames that table to "lists". Step 55
 * drops reply_badge and step 62 adds it back.
 */
package unnamed;

import static unnamed.SelectQuery.table;
import static unnamed.SqlConditions.condition;
import static unnamed.SqlConditions.intCondition;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import unnamed.ColumnDefinition.ColumnBuilder;
import unnamed.ColumnDefinition.ColumnType;

public class ConversationDatabaseMigrations extends ListComponent2 {

    /**
     * Passes both handles to the base class, which hands them back to each step's migrate call.
     */
    public ConversationDatabaseMigrations(DatabaseVersion databaseVersion, Database database) {
        super(databaseVersion, database);
    }

    @Override
    protected SchemaSession createSchema(DatabaseVersion version) {
        // The base class builds the tables and columns first, and this method adds to the session
        // it returns.
        SchemaSession session = super.createSchema(version);
        // Runs after the base schema exists, since SQLite rejects a trigger on a table that is not
        // yet there.
        version.execute(DatabaseHelper2.getTriggerSql());

        return session;
    }

    @Override
    protected int getVersion() {
        // Must equal the highest step number in getSteps (currently 64); a new step needs a new
        // number and this value raised to match.
        return 64;
    }

    @Override
    protected List<? extends ListItem> getSteps() {
        // ActionList.of takes the first step on its own and the rest as an array, so the step
        // numbered 2 sits outside the array and 3 to 64 sit inside it.
        return ActionList.of(new ListItem(2) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Adds a serializable column with no default, so existing rows read as
                        // empty until written.
                        version.addColumn(TopicSearchSuggestionTable.class, new ColumnBuilder("topic_search_suggestion", ColumnType.SERIALIZABLE)
                                .build());
                    }
                },
                new ListItem[]{
                new ListItem(3) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Every existing topic row starts at -1, the same value the copy below
                        // filters out, so a topic with no mapped position stays at -1.
                        version.execute("ALTER TABLE topics ADD COLUMN sort_position INTEGER NOT NULL DEFAULT -1");
                        // Builds the negation of the -1 match, so only mapping rows that actually
                        // carry a position are copied.
                        String sortPositionCondition = "NOT (" + intCondition("sort_position", -1) + ")";
                        // try-with-resources closes the cursor before the column drop further down
                        // runs.
                        try (Cursor sortPosition = database.query(table("list_mapping")
                                .columns(new String[]{"list_mapping_list_id", "sort_position"})
                                .where(sortPositionCondition, null)
                                .build())) {
                            // Walks every mapping row that has a position and copies it onto the
                            // topic whose ev_id equals the row's list id.
                            while (sortPosition.moveToNext()) {
                                // Column 0 is list_mapping_list_id, matched against topics.ev_id
                                // below.
                                String topicId = sortPosition.getString(0);
                                int position = sortPosition.getInt(1);
                                ContentValues updateTopic = new ContentValues();
                                updateTopic.put("sort_position", position);
                                // For example, a mapping row ("42", 3) sets sort_position = 3 on
                                // the topic with ev_id "42"; an id with no matching topic updates
                                // no rows and raises no error.
                                database.update("topics", SQLiteDatabase.CONFLICT_NONE, updateTopic, condition("ev_id", topicId), null);
                            }
                        }

                        // Runs only after the loop has read every sort_position value it needs.
                        version.dropColumns(ListsTable.class, new String[]{"sort_position"});
                    }
                },
                new ListItem(4) {
                    // Left as an explicit no-op so that every number from 2 to 64 has a step.
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // No schema change.
                    }
                },
                new ListItem(5) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(ItemContract.class, new ColumnBuilder("voice_info", ColumnType.BLOB)
                                .build());
                    }
                },
                new ListItem(6) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // From here on the table is "lists", which is why later steps address it
                        // through Lists.class while step 3 still wrote to "topics".
                        version.execute("ALTER TABLE topics RENAME TO lists");
                        // Removes ev_type from the renamed table.
                        version.dropColumns(Lists.class, new String[]{"ev_type"});
                    }
                },
                new ListItem(7) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // No schema change.
                    }
                },
                new ListItem(8) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Deletes whole entity_flattening_id groups: if any row in a group has
                        // data_type 36, every row sharing that id goes, not just the matching row.
                        version.execute("DELETE FROM timeline WHERE entity_flattening_id IN " +
                                "(SELECT entity_flattening_id FROM timeline WHERE data_type = 36)");
                    }
                },
                new ListItem(9) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Removes any data_type 36 rows still left, keyed on the type alone rather
                        // than on groups.
                        version.execute("DELETE FROM timeline WHERE data_type = 36");
                    }
                },
                new ListItem(10) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Swaps the campaigns_metadata view for campaigns_metadata_view.
                        version.replaceView("campaigns_metadata", "campaigns_metadata_view");
                    }
                },
                new ListItem(11) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Delegates to CursorMigrations, which drops four tables and clears eight
                        // kinds of cursor rows.
                        CursorMigrations.apply(version);
                    }
                },
                new ListItem(12) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // New boolean column, defaulting to false for existing lists.
                        version.addColumn(Lists.class,
                                new ColumnBuilder("ev_is_member", ColumnType.BOOLEAN)
                                        .defaultValue(Boolean.FALSE, true)
                                        .build());
                    }
                },
                new ListItem(13) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Deletes by the type column, unlike steps 8 and 9, which key on
                        // data_type.
                        version.execute("DELETE FROM timeline WHERE type = 22");
                    }
                },
                new ListItem(14) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Existing conversations start with is_muted false.
                        version.addColumn(ConversationSelection.class,
                                new ColumnBuilder("is_muted", ColumnType.BOOLEAN)
                                        .defaultValue(Boolean.FALSE, true)
                                        .build());
                    }
                },
                new ListItem(15) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Has no WHERE clause, so every conversation row gets is_muted reset,
                        // including rows written since step 14.
                        version.execute("UPDATE conversations SET is_muted=\"0\"");
                    }
                },
                new ListItem(16) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Same pattern as is_muted: boolean, default false.
                        version.addColumn(ConversationSelection.class,
                                new ColumnBuilder("contains_nsfw_content", ColumnType.BOOLEAN)
                                        .defaultValue(Boolean.FALSE, true)
                                        .build());
                    }
                },
                new ListItem(17) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Serializable column with no default.
                        version.addColumn(ConversationSelection.class,
                                new ColumnBuilder("label", ColumnType.SERIALIZABLE)
                                        .build());
                    }
                },
                new ListItem(18) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Removes DraftsTable entirely.
                        version.dropTable(DraftsTable.class);
                    }
                },
                new ListItem(19) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Group delete like step 8, but it matches only data_type 35 rows whose
                        // data is NULL; groups where every data_type 35 row has data are kept.
                        version.execute("DELETE FROM timeline WHERE entity_flattening_id IN " +
                                "(SELECT entity_flattening_id FROM timeline WHERE data_type = 35 AND data IS NULL)");
                    }
                },
                new ListItem(20) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Boolean column with no default value given.
                        version.addColumn(AggregationFields.class,
                                new ColumnBuilder("is_showing", ColumnType.BOOLEAN)
                                        .build());
                    }
                },
                new ListItem(21) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // business_id defaults to -1 here and is dropped again by step 46.
                        version.addColumn(UsersTable.class,
                                new ColumnBuilder("business_id", ColumnType.LONG)
                                        .defaultValue(-1L, true)
                                        .build());
                    }
                },
                new ListItem(22) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(UsersTable.class,
                                new ColumnBuilder("are_dms_muted", ColumnType.BOOLEAN)
                                        .defaultValue(Boolean.FALSE, true)
                                        .build());
                    }
                },
                new ListItem(23) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // condition builds the comparison for the type column, with the value
                        // passed as a string; these two statements remove the rows of types 39 and
                        // 41.
                        version.execute("DELETE FROM user_groups WHERE " + condition("type", "39"));
                        version.execute("DELETE FROM user_groups WHERE " + condition("type", "41"));
                    }
                },
                new ListItem(24) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // This and the following addColumn steps add one nullable column each,
                        // with no default, unless a default is chained.
                        version.addColumn(IconsTable.class, new ColumnBuilder("icon_url", ColumnType.STRING).build());
                    }
                },
                new ListItem(25) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(ItemContract.class, new ColumnBuilder("birdwatch_pivot", ColumnType.BLOB).build());
                    }
                },
                new ListItem(26) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(UsersTable.class, new ColumnBuilder("tip_jar_settings", ColumnType.BLOB).build());
                    }
                },
                new ListItem(27) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Empties the whole timeline table, not a filtered subset.
                        version.execute("DELETE FROM timeline");
                    }
                },
                new ListItem(28) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Empties the notifications table.
                        version.execute("DELETE FROM notifications");
                    }
                },
                new ListItem(29) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Filters on entity_type, a different column from the type and data_type
                        // used in other cleanup steps.
                        version.execute("DELETE FROM timeline WHERE entity_type IN (34, 35)");
                    }
                },
                new ListItem(30) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Two string columns are added in one step; both take effect together at
                        // step 30.
                        version.addColumn(ItemContract.class, new ColumnBuilder("super_follows_conversation_user_screen_name", ColumnType.STRING).build());
                        version.addColumn(ItemContract.class, new ColumnBuilder("super_follows_quoted_user_screen_name", ColumnType.STRING).build());
                    }
                },
                new ListItem(31) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(MediaRecord.class, new ColumnBuilder("tweet_interstitial", ColumnType.BLOB).build());
                    }
                },
                new ListItem(32) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(ItemContract.class, new ColumnBuilder("reaction_metadata", ColumnType.BLOB).build());
                    }
                },
                new ListItem(33) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // INTEGER column defaulting to -1, the same default used for business_id
                        // in step 21.
                        version.addColumn(UsersTable.class, new ColumnBuilder("smart_blocking_expiration", ColumnType.INTEGER).defaultValue(-1L, true).build());
                    }
                },
                new ListItem(34) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Single-type delete on data_type, without the group expansion of steps 8
                        // and 19.
                        version.execute("DELETE FROM timeline WHERE data_type = 15");
                    }
                },
                new ListItem(35) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(ItemContract.class, new ColumnBuilder("exclusive_tweet_creator_screen_name", ColumnType.STRING).build());
                    }
                },
                new ListItem(36) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(UsersTable.class, new ColumnBuilder("professional", ColumnType.BLOB).build());
                    }
                },
                new ListItem(37) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(UsersTable.class, new ColumnBuilder("is_active_creator", ColumnType.BOOLEAN).build());
                    }
                },
                new ListItem(38) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Defaults to the value passed to defaultValue with its one-argument form,
                        // unlike the two-argument calls elsewhere.
                        version.addColumn(ItemContract.class, new ColumnBuilder("community_id", ColumnType.LONG).defaultValue("community_id").build());
                    }
                },
                new ListItem(39) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(MediaRecord.class, new ColumnBuilder("reactive_triggers", ColumnType.BLOB).build());
                    }
                },
                new ListItem(40) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(MediaRecord.class, new ColumnBuilder("topic_follow_prompt", ColumnType.BLOB).build());
                    }
                },
                new ListItem(41) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Existing rows get -1 for created_at.
                        version.addColumn(MediaRecord.class, new ColumnBuilder("created_at", ColumnType.LONG)
                                .defaultValue(-1L).build());
                    }
                },
                new ListItem(42) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(ItemContract.class, new ColumnBuilder("community", ColumnType.BLOB).build());
                    }
                },
                new ListItem(43) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(MediaRecord.class, new ColumnBuilder("conversation_annotation", ColumnType.BLOB).build());
                    }
                },
                new ListItem(44) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Each type gets its own DELETE, so the two statements remove independent
                        // row sets and can run in either order.
                        version.execute("DELETE FROM timeline WHERE " + condition("type", "5"));
                        version.execute("DELETE FROM timeline WHERE " + condition("type", "32"));
                    }
                },
                new ListItem(45) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // is_deduped defaults to false; step 55 later replaces any NULLs left in
                        // this column with 0.
                        version.addColumn(MediaRecord.class, new ColumnBuilder("is_deduped", ColumnType.BOOLEAN)
                                .defaultValue(Boolean.FALSE, true).build());
                    }
                },
                new ListItem(46) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Drops the business_id column added in step 21.
                        version.dropColumns(UsersTable.class, new String[]{"business_id"});
                    }
                },
                new ListItem(47) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(ItemContract.class, new ColumnBuilder("quick_promote_eligibility", ColumnType.BLOB).build());
                    }
                },
                new ListItem(48) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // The primitive false is autoboxed for defaultValue.
                        version.addColumn(UsersTable.class, new ColumnBuilder("has_nft_avatar", ColumnType.BOOLEAN).defaultValue(false, true).build());
                    }
                },
                new ListItem(49) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // No schema change.
                    }
                },
                new ListItem(50) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Four separate deletes by type, for the values 54, 55, 57 and 60.
                        version.execute("DELETE FROM timeline WHERE " + condition("type", "54"));
                        version.execute("DELETE FROM timeline WHERE " + condition("type", "55"));
                        version.execute("DELETE FROM timeline WHERE " + condition("type", "57"));
                        version.execute("DELETE FROM timeline WHERE " + condition("type", "60"));
                    }
                },
                new ListItem(51) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // No schema change.
                    }
                },
                new ListItem(52) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Clears tip_jar_settings (added in step 26) for every user, keeping the
                        // column.
                        version.execute("UPDATE users SET tip_jar_settings = NULL");
                    }
                },
                new ListItem(53) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Removes the ListEvents table.
                        version.dropTable(ListEvents.class);
                    }
                },
                new ListItem(54) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // No schema change.
                    }
                },
                new ListItem(55) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Replace null is_deduped values with 0.
                        version.execute("UPDATE timeline SET is_deduped = 0 WHERE is_deduped is NULL");
                        // reply_badge is dropped here and added back as a BLOB in step 62, so any
                        // values it held before this step are lost.
                        version.dropColumns(MediaRecord.class, new String[]{"reply_badge"});
                    }
                },
                new ListItem(56) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Both draft columns are removed in one dropColumns call.
                        version.dropColumns(ConversationSelection.class,
                                new String[]{"draft_message", "draft_media_id"});
                    }
                },
                new ListItem(57) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // downvoted defaults to false.
                        version.addColumn(ItemContract.class, new ColumnBuilder("downvoted", ColumnType.BOOLEAN)
                                .defaultValue(false).build());
                    }
                },
                new ListItem(58) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(ItemContract.class, new ColumnBuilder("unmention_info", ColumnType.BLOB).build());
                    }
                },
                new ListItem(59) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(ItemContract.class, new ColumnBuilder("trusted_friends_creator_screen_name", ColumnType.STRING).build());
                    }
                },
                new ListItem(60) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        version.addColumn(ItemContract.class, new ColumnBuilder("collaborators", ColumnType.BLOB).build());
                    }
                },
                new ListItem(61) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Existing users get super_followers_count 0.
                        version.addColumn(UsersTable.class, new ColumnBuilder("super_followers_count", ColumnType.INTEGER).defaultValue(0, true).build());
                    }
                },
                new ListItem(62) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Re-creates reply_badge, which step 55 dropped; the new column starts
                        // empty.
                        version.addColumn(MediaRecord.class, new ColumnBuilder("reply_badge", ColumnType.BLOB).build());
                    }
                },
                new ListItem(63) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Removes the RowState table.
                        version.dropTable(RowState.class);
                    }
                },
                new ListItem(64) {
                    @Override
                    public void migrate(DatabaseVersion version, Database database) {
                        // Both views are dropped with no replacement.
                        version.dropView("search_queries");
                        version.dropView("search_suggestion_metadata");
                    }
                }});
    }

    @Override
    protected void onMigrated(DatabaseVersion version) {
        // The base class finishes its own post-upgrade work first, then the named triggers are
        // created, so an upgraded database ends with the triggers that createSchema adds to a
        // fresh one.
        super.onMigrated(version);
        version.createTriggers(DatabaseHelper2.getTriggerNames());
    }

    /**
     * Holds the body of step 11; apply is its only entry point.
     */
    private static class CursorMigrations {
        static void apply(DatabaseVersion version) {
            deleteStaleCursors(version);
        }

        private static void deleteStaleCursors(DatabaseVersion version) {
            // Drops these four tables before the cursor rows are cleared.
            version.dropTable(ConversationEntries.class);
            version.dropTable(ConversationSelection.class);
            version.dropTable(SyncTable.class);
            version.dropTable(CacheTable.class);

            // Each kind gets its own DELETE, and together they cover kinds 12, 13, 14, 17, 18, 19,
            // 20 and 21. The statements are independent, so their order has no effect.
            version.execute("DELETE FROM cursors WHERE kind=12");
            version.execute("DELETE FROM cursors WHERE kind=14");
            version.execute("DELETE FROM cursors WHERE kind=18");
            version.execute("DELETE FROM cursors WHERE kind=17");
            version.execute("DELETE FROM cursors WHERE kind=13");
            version.execute("DELETE FROM cursors WHERE kind=19");
            version.execute("DELETE FROM cursors WHERE kind=20");
            version.execute("DELETE FROM cursors WHERE kind=21");
        }
    }
}
