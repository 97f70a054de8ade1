/*
 * Describes the media_drafts table: its schema, column metadata, index, and a cursor factory that
 * exposes rows as MediaDrafts.Row. The factory reports columnNames as its columns and wraps each
 * cursor in a MediaDraftRow that reads values by position. For that reason, columnNames, columns
 * and the row getters must keep the same order.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;

public final class MediaDraftsTable extends BaseEntityTable implements MediaDrafts {
  private static final Collection<Class<? extends TypeNode>> dependencyClasses = SetBuilder.empty();

  private static final ColumnDefinition[] columns;

  private static final String[] columnNames = new String[] {
      "_id",
      "upload_operation_id",
      "user_id",
      "remote_media_id",
      "draft_attachment",
      "expiration_time_millis"
  };

  /**
   * Index on upload_operation_id for lookups by upload operation.
   */
  private static final TableIndex[] indexes = { new TableIndex("media_drafts_upload_operation_id_index", "CREATE INDEX media_drafts_upload_operation_id_index ON media_drafts (\n\tupload_operation_id\n);") };

  /**
   * Built per table instance from the inherited database field.
   */
  private final CursorFactory<MediaDrafts.Row> cursorFactory = new MediaDraftsCursorFactory(database);

  private final class MediaDraftsCursorFactory extends CursorFactory<MediaDrafts.Row> {
    @KeepForReflection
    public MediaDraftsCursorFactory(Database2 db) {
      super(db);
    }

    @Override
    public final Cursor2<MediaDrafts.Row> wrapCursor(Object cursor) {
      Cursor c = (Cursor) cursor;
      return new CursorResult<>(new MediaDraftRow(c), c);
    }

    @Override
    public final String[] getColumnNames() {
      return MediaDraftsTable.getColumnNames();
    }

    @Override
    protected final <T> T getTable() {
      // Hands back this table, cast to whatever type the caller expects.
      return (T) CastUtils.cast(MediaDraftsTable.this);
    }
  }

  private static final class MediaDraftRow implements MediaDrafts.Row {
    /**
     * Reads the cursor's current row on every call, so the returned values change as the cursor
     * moves.
     */
    private final Cursor c;

    private MediaDraftRow(Cursor c) {
      this.c = c;
    }

    @Override
    public String getRemoteMediaId() {
      // Index 3 is remote_media_id, the only nullable column, so this can return null.
      return c.getString(3);
    }

    @Override
    public long getExpirationTimeMillis() {
      return c.getLong(5);
    }

    @Override
    public String getUploadOperationId() {
      // Non-null columns are checked, so a null here throws instead of spreading further.
      return Preconditions2.checkNotNull(c.getString(1));
    }

    @Override
    public long getUserId() {
      return c.getLong(2);
    }

    @Override
    public DraftAttachment getDraftAttachment() {
      // The blob at index 4 is deserialized with DraftAttachment.SERIALIZER on every call, and a
      // null result throws.
      return Preconditions2.checkNotNull(ByteSerializer.deserialize(c.getBlob(4), DraftAttachment.SERIALIZER));
    }
  }

  static {
    columns = new ColumnDefinition[] {
        new ColumnDefinition.Builder().setEnabled(true).setName("_id").setNullable(false).setType(ColumnType.LONG).build(),
        new ColumnDefinition.Builder().setEnabled(true).setName("upload_operation_id").setNullable(false).setType(ColumnType.STRING).build(),
        new ColumnDefinition.Builder().setEnabled(true).setName("user_id").setNullable(false).setType(ColumnType.LONG).build(),
        new ColumnDefinition.Builder().setEnabled(true).setName("remote_media_id").setNullable(true).setType(ColumnType.STRING).build(),
        new ColumnDefinition.Builder().setEnabled(true).setName("draft_attachment").setNullable(false).setType(ColumnType.SERIALIZABLE).build(),
        new ColumnDefinition.Builder().setEnabled(true).setName("expiration_time_millis").setNullable(false).setType(ColumnType.LONG).build()
    };
  }

  @KeepForReflection
  public MediaDraftsTable(Database2 db) {
    super(db);
  }

  static String[] getColumnNames() {
    return columnNames;
  }

  @Override
  public final String getCreateStatement() {
    // UNIQUE ON CONFLICT REPLACE makes SQLite replace an existing row that has the same
    // upload_operation_id instead of failing the insert.
    return "CREATE TABLE media_drafts (\n\t_id INTEGER PRIMARY KEY,\n\tupload_operation_id TEXT UNIQUE ON CONFLICT REPLACE NOT NULL,\n\tuser_id INTEGER,\n\tremote_media_id TEXT /*NULLABLE*/,\n\tdraft_attachment BLOB NOT NULL,\n\texpiration_time_millis INTEGER DEFAULT 0,\n\tUNIQUE (upload_operation_id, user_id)\n);";
  }

  @Override
  public final ColumnDefinition[] getColumns() {
    return columns;
  }

  @Override
  public final String getName() {
    return "media_drafts";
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
  public final CursorFactory<MediaDrafts.Row> getCursorFactory() {
    return cursorFactory;
  }
}
