/*
 * Writes profile member rows. newWriter creates one ContentValues and gives it to both the Editor
 * and a RowBuilder, along with the profile member table and the database, so every setter call
 * fills the map that the RowBuilder holds. Each setter stores its value under a fixed column key
 * and returns the editor, so calls can be chained.
 */
package unnamed;

import android.content.ContentValues;
import javax.inject.Inject;

public final class ContentValuesProfileMemberBuilder
    extends EntityBuilderBase<ProfileMemberBuilder.Editor>
    implements ProfileMemberBuilder {

  @Inject
  public ContentValuesProfileMemberBuilder(Database2 db) {
    super(db);
  }

  private static final class ValuesEditor implements Editor {
    private final ContentValues values;

    ValuesEditor(ContentValues values) {
      this.values = values;
    }

    @Override
    public Editor setUserId(long userId) {

      values.put("user_id", userId);
      return this;
    }

    @Override
    public Editor setOwnerId(long ownerId) {

      values.put("owner_id", ownerId);
      return this;
    }

    @Override
    public Editor setGroupFlags(int flags) {

      values.put("g_flags", flags);
      return this;
    }

    @Override
    public Editor setPushConfig(PromotedTweetInfo pushConfig) {

      if (pushConfig == null) {
        // A null config stores an explicit NULL under pc instead of leaving the key out; any other
        // config is serialized to bytes with PromotedTweetInfo.SERIALIZER.
        values.putNull("pc");
      } else {
        values.put(
            "pc",
            ByteSerializer.toByteArray(
                pushConfig,
                PromotedTweetInfo.SERIALIZER));
      }
      return this;
    }

    @Override
    public Editor setType(int type) {

      values.put("type", type);
      return this;
    }

    @Override
    public Editor setTag(long tag) {

      values.put("tag", tag);
      return this;
    }

    @Override
    public Editor setLast(boolean last) {

      values.put("is_last", last);
      return this;
    }
  }

  @Override
  public final gyx<Editor> newWriter() {

    ContentValues values = new ContentValues();
    return new RowBuilder<>(
        values,
        new ValuesEditor(values),
        getEntityTable(),
        database);
  }

  @Override
  protected final <T extends BaseEntityTable> T getEntityTable() {
    // The cast to the caller's T is unchecked, so the returned table is not checked against the
    // requested type.
    return (T) aqq.a(database.getTable(ProfileMemberTable.class));
  }
}
