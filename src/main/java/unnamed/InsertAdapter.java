package unnamed;

/**
 * Binds objects of type T to a shared insert statement of a {@link RoomBaseDao} and executes the insert.
 */
public abstract class InsertAdapter<T> extends RoomBaseDao {

    public InsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * Binds an object of type T to an insert statement.
     * @param statement insert statement to bind the obj object.
     * @param obj object of type T to bind to the insert statement.
     */
    protected abstract void bind(SqlStatement statement, T obj);

    /**
     * One statement is reused for every item, each bind overwriting the last. An empty iterable
     * releases it without inserting.
     */
    public final void insertAll(Iterable< ? extends T> obj) {
        SqlStatement statement = acquire();
        try {
            for (T item : obj) {
                bind(statement, item);
                statement.executeInsert();
            }
        } finally {
            // Released in finally so a failing bind or insert still returns the shared statement.
            release(statement);
        }
    }

    public final void insert(T obj) {
        SqlStatement statement = acquire();
        try {
            bind(statement, obj);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
