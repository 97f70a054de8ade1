/*
 * Forwards insert, update/delete and single-long query execution to the wrapped SQLiteStatement,
 * which is also handed to the base class.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * Lightweight wrapper of {@link SQLiteStatement}.
 */
public class SqliteStatementWrapper2 extends BaseSqliteStatement implements SqlStatement
{
	private final SQLiteStatement statement;

	SqliteStatementWrapper2( final SQLiteStatement statement )
	{
		super( statement );
		this.statement = statement;
	}

	@Override
	public long executeInsert()
	{
		// Returns the new row ID, or -1 if the insert failed.
		return this.statement.executeInsert();
	}

	@Override
	public int executeUpdateDelete()
	{
		// Returns the number of rows affected.
		return this.statement.executeUpdateDelete();
	}

	@Override
	public long simpleQueryForLong()
	{
		return this.statement.simpleQueryForLong();
	}
}
