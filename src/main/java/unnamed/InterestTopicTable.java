/*
 * Describes the interest_topic SQLite table through its create statement, its column definitions
 * and a row factory that wraps query cursors as typed rows. The factory reports COLUMN_NAMES as
 * its columns, and InterestTopicRow reads cursor columns by their positions in that array. The
 * order of COLUMN_NAMES, the order of COLUMNS and the getter indices must therefore stay aligned.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class InterestTopicTable extends BaseEntityTable implements IconsTable {
	/**
	 * Filled once by the static block below, which adds ComponentScope.
	 */
	private static final Collection<Class<? extends TypeNode>> modelClasses = new LinkedHashSet(1);
	private static final Relation[] EMPTY_RELATIONS = new Relation[0];
	private final CursorFactory<IconsTable.Row> rowFactory;
	/**
	 * Non-null columns are _id, topic_id, topic_id_hash, name, is_following and is_not_interested;
	 * description and icon_url are nullable. Keep this array in the same order as COLUMN_NAMES.
	 */
	private static final ColumnDef[] COLUMNS = new ColumnDef[]{(new ColumnDef.Builder()).setIncluded(true).setName("_id").setNullable(false).setType(ColumnType.LONG).build(), (new ColumnDef.Builder()).setIncluded(true).setName("topic_id").setNullable(false).setType(ColumnType.STRING).build(), (new ColumnDef.Builder()).setIncluded(true).setName("topic_id_hash").setNullable(false).setType(ColumnType.LONG).build(), (new ColumnDef.Builder()).setIncluded(true).setName("name").setNullable(false).setType(ColumnType.STRING).build(), (new ColumnDef.Builder()).setIncluded(true).setName("is_following").setNullable(false).setType(ColumnType.BOOLEAN).build(), (new ColumnDef.Builder()).setIncluded(true).setName("description").setNullable(true).setType(ColumnType.STRING).build(), (new ColumnDef.Builder()).setIncluded(true).setName("is_not_interested").setNullable(false).setType(ColumnType.BOOLEAN).build(), (new ColumnDef.Builder()).setIncluded(true).setName("icon_url").setNullable(true).setType(ColumnType.STRING).build()};
	private static final String[] COLUMN_NAMES = new String[]{"_id", "topic_id", "topic_id_hash", "name", "is_following", "description", "is_not_interested", "icon_url"};

	@InjectConstructor
	public InterestTopicTable(Database2 database) {
		super(database);
		this.rowFactory = new InterestTopicRowFactory(database);
	}

	static String[] getColumnNames() {
		return COLUMN_NAMES;
	}

	@Override
	public final String getCreateSql() {
		// The boolean columns are INTEGER with a default of 0, and the row getters read them as
		// true only when the value is exactly 1.
		return "CREATE TABLE interest_topic (\n\t_id INTEGER PRIMARY KEY AUTOINCREMENT,\n\ttopic_id TEXT NOT NULL,\n\ttopic_id_hash INTEGER,\n\tname TEXT NOT NULL,\n\tis_following INTEGER DEFAULT 0,\n\tdescription TEXT /*NULLABLE*/,\n\tis_not_interested INTEGER DEFAULT 0,\n\ticon_url TEXT /*NULLABLE*/\n);";
	}

	@Override
	public final ColumnDef[] getColumns() {
		return COLUMNS;
	}

	@Override
	public final String getName() {
		return "interest_topic";
	}

	@Override
	public final Relation[] getForeignKeys() {
		return EMPTY_RELATIONS;
	}

	@Override
	protected final Collection<Class<? extends TypeNode>> getModelClasses() {
		return modelClasses;
	}

	@Override
	public final CursorFactory<IconsTable.Row> getRowFactory() {
		return this.rowFactory;
	}

	static {
		modelClasses.add(ComponentScope.class);
	}

	/**
	 * Holds the cursor itself rather than copied values, so each getter reads whatever position
	 * the cursor is on when it is called.
	 */
	private static final class InterestTopicRow implements IconsTable.Row {
		private final Cursor cursor;

		private InterestTopicRow(Cursor cursor) {
			this.cursor = cursor;
		}

		@Override
		public String getDescription() {
			// Index 5 is description, which may be null.
			return this.cursor.getString(5);
		}

		@Override
		public String getName() {
			// Index 3 is name, which is declared non-null and is checked here.
			return (String)Preconditions2.checkNotNull(this.cursor.getString(3));
		}

		@Override
		public boolean isFollowing() {
			// Index 4 is is_following; any value other than 1, including 0, reads as false.
			return this.cursor.getInt(4) == 1;
		}

		@Override
		public String getTopicId() {
			// Index 1 is topic_id, which is checked as non-null.
			return (String)Preconditions2.checkNotNull(this.cursor.getString(1));
		}

		@Override
		public String getIconUrl() {
			// Index 7 is icon_url, which may be null.
			return this.cursor.getString(7);
		}

		@Override
		public boolean isNotInterested() {
			// Index 6 is is_not_interested; it is true only when the value is 1.
			return this.cursor.getInt(6) == 1;
		}
	}

	private final class InterestTopicRowFactory extends CursorFactory<IconsTable.Row> {
		@InjectConstructor
		public InterestTopicRowFactory(Database2 database) {
			super(database);
		}

		@Override
		public final RowCursor<IconsTable.Row> wrapCursor(Object cursor) {
			Cursor c = (Cursor)cursor;
			// One row object is paired with its cursor, so that single row view serves every
			// position the cursor moves to.
			return new CursorResult<>(new InterestTopicRow(c), c);
		}

		@Override
		public final String[] getColumnNames() {
			return InterestTopicTable.getColumnNames();
		}

		@Override
		protected final <T extends Delegate> T createDelegate() {
			// Returns the enclosing table as the delegate through an unchecked cast.
			return (T) ObjectUtils.cast(InterestTopicTable.this);
		}
	}
}
