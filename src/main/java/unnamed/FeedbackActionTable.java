/*
 * Describes the feedback_action database table, which has an autoincrement id and a nullable
 * serialized blob column, and reads its rows. Its cursor factory wraps each raw Cursor in a
 * FeedbackActionCursor view. That view's getViewComponent decodes column 1 into a NavigationItem
 * with NavigationItem.ADAPTER. The static block registers FeedbackTable as the table's only
 * dependency.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class FeedbackActionTable extends BaseEntityTable implements ViewComponent {
    private static final Collection<Class<? extends TableDefinition>> DEPENDENCIES = new LinkedHashSet<>(1);
    private static final TableIndex[] INDICES = new TableIndex[0];
    private static final ColumnDefinition[] COLUMN_DEFINITIONS = {new ColumnDefinition.Builder().setPrimaryKey(true).setName("_id").setNullable(false).setType(ColumnType.LONG).build(),
            new ColumnDefinition.Builder().setPrimaryKey(false).setName("feedback_action").setNullable(true).setType(ColumnType.SERIALIZABLE).build()};
    /**
     * This order sets the query's column indices, and FeedbackActionCursor reads feedback_action
     * at index 1, so it must stay second.
     */
    private static final String[] COLUMN_NAMES = {"_id", "feedback_action"};
    /**
     * Field initialisers run after the superclass constructor, so the factory is built once per
     * table instance.
     */
    private final CursorFactory<Builder> cursorFactory = new FeedbackActionCursorFactory(database);

    private final class FeedbackActionCursorFactory extends CursorFactory<Builder> {
        @InjectedConstructor public FeedbackActionCursorFactory(Database2 database) {
            super(database);
        }

        @Override
        public final Cursor2<Builder> wrapCursor(Object source) {
            Cursor cursor = (Cursor) source;
            return new CursorResult<>(new FeedbackActionCursor(cursor), cursor);
        }

        @Override
        public final String[] getQueryColumns() {
            return FeedbackActionTable.getColumnNames();
        }

        @Override
        protected final <T extends TableOwner> T createOwner() {
            // Hands back the enclosing table as the owner, and the cast is unchecked, so the
            // caller's T decides the type.
            return (T) ObjectUtils.cast(FeedbackActionTable.this);
        }
    }

    private static final class FeedbackActionCursor implements Builder {
        private final Cursor cursor;

        private FeedbackActionCursor(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public NavigationItem getViewComponent() {
            // Index 1 is feedback_action because the query columns come from getColumnNames, so
            // reordering COLUMN_NAMES breaks this read.
            return ByteSerializer.deserialize(this.cursor.getBlob(1), NavigationItem.ADAPTER);
        }
    }

    static {
        // Runs when the class loads, so the dependency set already holds FeedbackTable before any
        // table exists.
        DEPENDENCIES.add(FeedbackTable.class);
    }

    @InjectedConstructor public FeedbackActionTable(Database2 database) {
        super(database);
    }

    static String[] getColumnNames() {
        return COLUMN_NAMES;
    }

    @Override
    public final String getCreateStatement() {
        // Hand-written SQL that must stay in step with COLUMN_DEFINITIONS and getName.
        return "CREATE TABLE feedback_action (\n\t_id INTEGER PRIMARY KEY AUTOINCREMENT,\n\tfeedback_action BLOB /*NULLABLE*/\n);";
    }

    @Override
    public final ColumnDefinition[] getColumnDefinitions() {
        return COLUMN_DEFINITIONS;
    }

    @Override
    public final String getName() {
        return "feedback_action";
    }

    @Override
    public final TableIndex[] getIndices() {
        return INDICES;
    }

    @Override
    protected final Collection<Class<? extends TableDefinition>> getDependencies() {
        return DEPENDENCIES;
    }

    @Override
    public final CursorFactory<Builder> getCursorFactory() {
        return cursorFactory;
    }
}
