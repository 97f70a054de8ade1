/*
 * Describes the dm_agent_profiles SQLite table: its create statement, column definitions, unique
 * index on agent_profile_id and empty dependency set. It also supplies a cursor factory that
 * exposes query rows as AgentProfileTable.Row objects. DmAgentProfileRow reads columns by fixed
 * position, so the order in columnNames must stay in step with the indexes used there.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;

public final class DmAgentProfilesTable extends BaseEntityTable implements
    AgentProfileTable {
  private static final Collection<Class<? extends TypeNode>> dependencyClasses = SetBuilder.empty();

  /**
   * This order fixes the cursor positions: 0 is _id, 1 agent_profile_id, 2 name and 3
   * avatar_image.
   */
  private static final String[] columnNames = new String[] {
    "_id", "agent_profile_id", "name", "avatar_image"
  };

  private static final ColumnDefinition[] columns = new ColumnDefinition[] {
    new ColumnDefinition.Builder()
        .setEnabled(true)
        .setName("_id")
        .setNullable(false)
        .setType(ColumnType.LONG)
        .build(),
    new ColumnDefinition.Builder()
        .setEnabled(true)
        .setName("agent_profile_id")
        .setNullable(false)
        .setType(ColumnType.LONG)
        .build(),
    new ColumnDefinition.Builder()
        .setEnabled(true)
        .setName("name")
        .setNullable(false)
        .setType(ColumnType.STRING)
        .build(),
    new ColumnDefinition.Builder()
        .setEnabled(true)
        .setName("avatar_image")
        .setNullable(true)
        .setType(ColumnType.SERIALIZABLE)
        .build()
  };

  /**
   * The unique index allows at most one row per agent_profile_id; inserting a second row with the
   * same ID fails in the database.
   */
  private static final TableIndex[] indexes = new TableIndex[] {
    new TableIndex("dm_agent_profiles_unique_index", "CREATE UNIQUE INDEX dm_agent_profiles_unique_index ON dm_agent_profiles (\n\tagent_profile_id\n);")
  };

  static String[] getColumnNames() {
    return columnNames;
  }

  /**
   * Field initializers run after super(owner) returns, so this store is built with whatever
   * database the base constructor has set.
   */
  private final CursorFactory<AgentProfileTable.Row> dataStore = new DmAgentProfileStore(database);

  @KeepForReflection
  public DmAgentProfilesTable(Database2 owner) {
    super(owner);
  }

  @Override
  public final String getName() {
    return "dm_agent_profiles";
  }

  @Override
  public final String getCreateStatement() {
    return "CREATE TABLE dm_agent_profiles (\n\t_id INTEGER PRIMARY KEY,\n\tagent_profile_id INTEGER NOT NULL,\n\tname TEXT NOT NULL,\n\tavatar_image BLOB /*NULLABLE*/\n);";
  }

  @Override
  public final ColumnDefinition[] getColumns() {
    return columns;
  }

  @Override
  public final TableIndex[] getIndexes() {
    return indexes;
  }

  @Override
  protected final Collection<Class<? extends TypeNode>> getDependencies() {
    return dependencyClasses;
  }

  @Override
  public final CursorFactory<AgentProfileTable.Row> getCursorFactory() {
    return dataStore;
  }

  private final class DmAgentProfileStore extends CursorFactory<AgentProfileTable.Row> {
    @KeepForReflection
    public DmAgentProfileStore(Database2 owner) {
      super(owner);
    }

    @Override
    public final Cursor2<AgentProfileTable.Row> wrapCursor(Object cursor) {
      // The cast assumes the object passed in is an Android Cursor. The same cursor backs both the
      // row view and the returned result, so rows read whichever position that cursor is on.
      return new CursorResult<AgentProfileTable.Row>(new DmAgentProfileRow((Cursor) cursor), (Cursor) cursor);
    }

    @Override
    public final String[] getColumnNames() {
      return DmAgentProfilesTable.getColumnNames();
    }

    @Override
    protected final <T> T getTable() {
      // Hands back the enclosing table instance, cast to the type the caller asks for.
      return (T) ObjectUtils.cast(DmAgentProfilesTable.this);
    }
  }

  private static final class DmAgentProfileRow implements AgentProfileTable.Row {
    private final Cursor cursor;

    private DmAgentProfileRow(Cursor c) {
      this.cursor = c;
    }

    @Override
    public long getAgentProfileId() {
      // Reads position 1, agent_profile_id; the _id column at position 0 is not exposed by this
      // row.
      return cursor.getLong(1);
    }

    @Override
    public String getName() {
      // The schema declares name NOT NULL, and the value read here is passed through
      // Preconditions2.checkNotNull before it is returned.
      return Preconditions2.checkNotNull(cursor.getString(2));
    }

    @Override
    public AvatarType getAvatarImage() {
      // avatar_image is a nullable BLOB holding a serialized AvatarType, decoded with
      // AvatarType.SERIALIZER.
      return ByteSerializer.deserialize(cursor.getBlob(3), AvatarType.SERIALIZER);
    }
  }
}
