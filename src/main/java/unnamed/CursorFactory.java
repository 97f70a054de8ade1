package unnamed;

/**
 * Reads the rows of a schema's table or view: the columns that its queries ask for, in the order
 * that its row readers read them by index, and a cursor over those columns wrapped as a cursor of
 * rows.
 */
public abstract class CursorFactory<T> {
    protected final Database2 database;

    protected CursorFactory(Database2 database) {
        this.database = database;
    }

    /** Wraps a database cursor over {@link #getColumnNames()} as a cursor of rows. */
    public abstract Cursor2<T> wrapCursor(Object cursor);

    public abstract String[] getColumnNames();

    /** The table or view whose rows this reads. */
    protected abstract <O> O getTable();
}
