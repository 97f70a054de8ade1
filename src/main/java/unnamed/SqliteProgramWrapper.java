/*
 * Binds an argument array to a platform SQLite program, picking each value's bind call from its
 * runtime type; a null array binds nothing.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * The argument binding of a platform SQLite program: each argument is bound by its type.
 */
class SqliteProgramWrapper {
    private final SQLiteProgram program;

    SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    public void bindArgs(Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            final Object arg = args[i];
            // SQLite parameters count from 1, so args[0] goes to index 1.
            final int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                // SQLite has no boolean type: true binds as 1 and false as 0.
                program.bindLong(index, (Boolean) arg ? 1L : 0L);
            } else {
                program.bindString(index, arg.toString());
            }
        }
    }

    public void close() {
        program.close();
    }
}
