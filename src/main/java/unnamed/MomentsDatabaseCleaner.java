/*
 * Clears Moments data: all rows of the Moments-related tables and the status_groups rows of one
 * type. It can run on a given database or inside a single transaction on a helper's writable
 * database.
 */
package unnamed;

public class MomentsDatabaseCleaner {
    /**
     * Deletes all rows related to Moments.
     */
    public static void deleteMomentsTables(Database sQLiteDatabase) {
        // Only rows whose type column equals 33 are removed, with the value passed as a bound
        // argument.
        sQLiteDatabase.delete("status_groups", "type=?", new String[]{String.valueOf(33)});
        sQLiteDatabase.delete("moments", null, null);
        sQLiteDatabase.delete("moment_sports_events", null, null);
        sQLiteDatabase.delete("moments_guide", null, null);
        sQLiteDatabase.delete("moments_sections", null, null);
        sQLiteDatabase.delete("moments_guide_categories", null, null);
        sQLiteDatabase.delete("moments_guide_user_states", null, null);
        sQLiteDatabase.delete("pivot_guide_impression_ids", null, null);
    }

    public static void clearMomentsData(DatabaseHelper2 databaseHelper2) {
        Database sQLiteDatabase = databaseHelper2.getWritableDatabase();
        DbTransactions.begin(sQLiteDatabase);
        try {
            MomentsDatabaseCleaner.deleteMomentsTables(sQLiteDatabase);
            // This line is reached only if every delete returns normally. endTransaction in
            // finally runs either way.
            sQLiteDatabase.setTransactionSuccessful();
        } finally {
            sQLiteDatabase.endTransaction();
        }
    }
}
