/*
 * Adapts an Android SQLiteStatement to the DatabaseStatement interface; the base wrapper handles
 * shared program operations and the three execute methods call the statement directly.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

class SqliteStatementWrapper extends SqliteProgramWrapper implements DatabaseStatement {

    private final SQLiteStatement statement;

    SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }
}
