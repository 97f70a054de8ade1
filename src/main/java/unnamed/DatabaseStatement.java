package unnamed;

/**
 * A compiled SQL statement of a {@link Database} (SqliteStatementWrapper gives it over the
 * platform's SQLiteStatement): its ? placeholders take the bound arguments, in order.
 */
public interface DatabaseStatement {
    /** Binds the arguments to the placeholders 1, 2, ...; null leaves the statement unbound. */
    void bindArgs(Object[] args);

    long executeInsert();

    int executeUpdateDelete();

    long simpleQueryForLong();

    void close();
}
