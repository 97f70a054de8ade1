/*
 * Describes the tokens database table: six columns, a create statement, its name, two child
 * classes and no foreign keys. It also owns a cursor factory that wraps query rows. The static
 * block fills the column metadata and the matching names, and those names also serve as the
 * factory's projection.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class TokensTable extends BaseEntityTable
        implements ChatUiEvents {

    private static final Collection<Class<? extends TypeNode>> CHILD_CLASSES;

    private static final Column[] COLUMNS;

    private static final String[] COLUMN_NAMES;

    /**
     * One shared empty array, because the table declares no foreign keys.
     */
    private static final ForeignKey[] EMPTY_FOREIGN_KEYS = new ForeignKey[0];

    /**
     * Instance field initializers run after the superclass constructor, so this runs once
     * super(db) has returned.
     */
    private final CursorFactory<ChatUiEvents.Listener> factory =
            new TokenRowFactory(database);

    @UsedByReflection
    public TokensTable(Database2 db) {
        super(db);
    }

    static String[] getColumnNames() {
        return COLUMN_NAMES;
    }

    static {
        // LinkedHashSet keeps insertion order, so the child classes stay in the order they are
        // added below.
        CHILD_CLASSES = new LinkedHashSet<>(2);
        COLUMNS = new Column[6];
        // Index order matches COLUMN_NAMES and getCreateSql, and the nullable columns here are
        // exactly the ones marked NULLABLE there.
        COLUMNS[0] = new Column.Builder().setPersisted(true).setName("_id").setNullable(false).setType(ColumnType.LONG).build();
        COLUMNS[1] = new Column.Builder().setPersisted(true).setName("text").setNullable(true).setType(ColumnType.STRING).build();
        COLUMNS[2] = new Column.Builder().setPersisted(true).setName("weight").setNullable(false).setType(ColumnType.INTEGER).build();
        COLUMNS[3] = new Column.Builder().setPersisted(true).setName("type").setNullable(false).setType(ColumnType.INTEGER).build();
        COLUMNS[4] = new Column.Builder().setPersisted(true).setName("ref_id").setNullable(false).setType(ColumnType.LONG).build();
        COLUMNS[5] = new Column.Builder().setPersisted(true).setName("result_context").setNullable(true).setType(ColumnType.SERIALIZABLE).build();
        COLUMN_NAMES = new String[]{"_id", "text", "weight", "type", "ref_id", "result_context"};
        CHILD_CLASSES.add(RetainedStateGraph.class);
        CHILD_CLASSES.add(ContentMarker.class);
    }

    @Override
    public final String getCreateSql() {
        // SQL types differ from the column metadata: LONG and INTEGER both become INTEGER, STRING
        // becomes TEXT, and SERIALIZABLE becomes BLOB.
        return "CREATE TABLE tokens (\n\t_id INTEGER PRIMARY KEY,\n\ttext TEXT /*NULLABLE*/,\n\tweight INTEGER,\n\ttype INTEGER,\n\tref_id INTEGER,\n\tresult_context BLOB /*NULLABLE*/\n);";
    }

    @Override
    public final String getName() {
        return "tokens";
    }

    @Override
    public final Column[] getColumns() {
        return COLUMNS;
    }

    @Override
    public final ForeignKey[] getForeignKeys() {
        return EMPTY_FOREIGN_KEYS;
    }

    @Override
    protected final Collection<Class<? extends TypeNode>> getChildClasses() {
        return CHILD_CLASSES;
    }

    @Override
    public final CursorFactory<ChatUiEvents.Listener> getFactory() {
        return factory;
    }

    private final class TokenRowFactory extends CursorFactory<ChatUiEvents.Listener> {

        @UsedByReflection
        public TokenRowFactory(Database2 db) {
            super(db);
        }

        /**
         * state is cast to an Android Cursor, so any other type throws ClassCastException; the
         * same cursor backs both the row and the result.
         */
        @Override
        public final Cursor2<ChatUiEvents.Listener> wrapCursor(Object state) {
            Cursor c = (Cursor)state;
            return new CursorResult<ChatUiEvents.Listener>(
                    new TokenRow(c),
                    c);
        }

        @Override
        public final String[] getProjection() {
            // The projection is the shared static array itself, not a copy.
            return TokensTable.getColumnNames();
        }

        @Override
        protected final <T extends SchemaTable> T getTable() {
            // Returns the enclosing table, cast to whatever table type the caller expects.
            return (T)ObjectUtils.cast(TokensTable.this);
        }
    }

    private static final class TokenRow implements ChatUiEvents.Listener {

        private final Cursor cursor;

        private TokenRow(Cursor cursor) {
            this.cursor = cursor;
        }
    }
}
