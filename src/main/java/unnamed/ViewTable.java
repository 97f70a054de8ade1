package unnamed;

/**
 * Base class for view tables.
 */
public abstract class ViewTable extends DatabaseTable
				implements ContentCallback2 {
	/**
	 * Constructor
	 *
	 * @param k The database.
	 */
	protected ViewTable(Database2 k) {
		super(k);
	}

	/**
	 * Drops the view
	 */
	@Override
	public void drop() {
		// Must run off the main thread. The drop runs in its own transaction, and IF EXISTS makes
		// a missing view a no-op.
		Assertions.checkNotMainThread();
		SqlDatabase db = database.getWritableDatabase();
		try {
			db.beginTransaction();
			String stmt = "DROP VIEW IF EXISTS " + getName() + ";";
			db.execSQL(stmt);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
}
