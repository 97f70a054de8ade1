/*
 * Stores and reads WorkName rows in a Room database. insert writes a name and work spec id pair
 * inside a transaction and skips a row that conflicts with an existing one. getNamesForWorkSpecId
 * returns every name recorded for one work spec id.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkNameDaoImpl implements WorkNameDao {

    private final RoomDatabase database;
    private final InsertAdapter<WorkName> insertionAdapter;

    public WorkNameDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter binds a to the name placeholder and b to the work_spec_id placeholder, in
        // that order.
        insertionAdapter = new InsertAdapter<WorkName>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SqlStatement statement, WorkName workName) {
                // A null field is bound as SQL NULL rather than skipped, because every placeholder
                // must receive a value.
                if (workName.a == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, workName.a);
                }
                if (workName.b == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, workName.b);
                }
            }
        };
    }

    @Override
    public void insert(WorkName workName) {
        database.d();
        database.e();
        try {
            insertionAdapter.insert(workName);
            database.z();
        } finally {
            // Runs in finally, so it is called whether or not the insert threw.
            database.j();
        }
    }

    @Override
    public List<String> getNamesForWorkSpecId(String id) {
        // The statement comes from a pool, sized for one argument, and goes back to it in the
        // finally block.
        final PooledSqliteStatement statement = PooledSqliteStatement.obtain("SELECT name FROM workname WHERE work_spec_id=?", 1);
        // A null id binds NULL, and work_spec_id=NULL matches no row in SQL, so the list comes
        // back empty.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        database.d();
        final Cursor cursor = DbUtil.query(database, statement, false, null);
        try {
            // The list is pre-sized to the row count; no matching rows gives an empty list, never
            // null.
            List<String> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Column 0 is name, the only column selected.
                String value = cursor.getString(0);
                result.add(value);
            }
            return result;
        } finally {
            // The cursor is closed before its statement goes back to the pool.
            cursor.close();
            statement.release();
        }
    }
}
