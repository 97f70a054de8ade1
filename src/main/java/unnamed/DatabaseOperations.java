package unnamed;

import java.util.List;

/**
 * The operations that the schema layer runs on an open database (SqliteDatabaseWrapper gives them
 * over a {@link Database}), with C the cursor and V the row values of its platform.
 */
public interface DatabaseOperations<C, V> {
    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void setForeignKeysEnabled(boolean enabled);

    boolean isForeignKeysEnabled();

    /** The column names of the table. */
    List<String> getColumnNames(String table);

    String[] getViewNames();

    /** The rows of the table that match the where clause (all rows when it is empty). */
    int count(String table, String where, String[] args);

    long insert(String table, V values);

    long insertOrThrow(String table, V values);

    int update2(String table, V values, String where, String[] args);

    int delete2(String table, String where, String[] args);

    void execSQL(String sql);

    C query5(String table, String[] columns, String where, String[] args, String groupBy, String having, String orderBy, String limit);
}
