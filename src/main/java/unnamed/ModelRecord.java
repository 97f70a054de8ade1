/*
 * Holds a record of two required keys, optional offsets, text fields, timestamps, a user list and
 * typed sub-objects. The record is built through ModelBuilder and stored by a versioned
 * serializer. The builder collects values, isValidBase requires both keys, and createInstance
 * copies the builder's fields into the record. Deserialization reads into a fresh builder in the
 * exact order serializeObject writes. count and enabled are never written, so a record read back
 * has count 0, and one read from version-1 data has enabled false.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ModelRecord {
  public static final ValueSerializer<ModelRecord> SERIALIZER = new ModelSerializer();
  public final String primaryKey;
  public final String secondaryKey;
  public final Float offsetX;
  public final Float offsetY;
  public final Float offsetZ;
  public final String label;
  public final ScheduledItem2 type;
  public final String title;
  public final String subtitle;
  public final String iconUrl;
  public final boolean enabled;
  public final List<TwitterUser> entries;
  public final AvatarType status;
  public final String description;
  public final long createdTime;
  /**
   * The only non-final field, so it can change after construction.
   */
  public long modifiedTime;
  public final String url;
  public final long count;
  public final PromotedTweetInfo category;
  public final Kind kind;

  /**
   * Copies each builder field, and both keys go through Preconditions2.checkNotNull. entries is
   * the builder's own list object, not a copy.
   */
  public ModelRecord(ModelBuilder modelBuilder) {
    primaryKey = Preconditions2.checkNotNull(modelBuilder.primaryKey);
    secondaryKey = Preconditions2.checkNotNull(modelBuilder.secondaryKey);
    offsetX = modelBuilder.offsetX;
    offsetY = modelBuilder.offsetY;
    offsetZ = modelBuilder.offsetZ;
    label = modelBuilder.label;
    modifiedTime = modelBuilder.modifiedTime;
    createdTime = modelBuilder.createdTime;
    entries = modelBuilder.entries;
    category = modelBuilder.category;
    enabled = modelBuilder.enabled;
    title = modelBuilder.title;
    subtitle = modelBuilder.subtitle;
    count = modelBuilder.count;
    type = modelBuilder.type;
    kind = modelBuilder.kind;
    url = modelBuilder.url;
    iconUrl = modelBuilder.iconUrl;
    status = modelBuilder.status;
    description = modelBuilder.description;
  }

  private static class ModelSerializer extends Serializer<ModelRecord, ModelBuilder> {
    ModelSerializer() {
      // The current format version is 1, passed to the base Serializer.
      super(1);
    }

    @Override
    protected ModelBuilder createBuilder() {
      return new ModelBuilder();
    }

    @Override
    protected void deserializeToBuilder(Input input, ModelBuilder builder, int version) throws IOException, ClassNotFoundException {
      // Read order must match serializeObject's write order exactly, because reordering either
      // side misaligns every later field.
      builder.setPrimaryKey(input.readNonNullString())
              .setSecondaryKey(input.readNonNullString())
              .setOffsetX(input.readObject(DisplayTypeSerializer.floatSerializer))
              .setOffsetY(input.readObject(DisplayTypeSerializer.floatSerializer))
              .setOffsetZ(input.readObject(DisplayTypeSerializer.floatSerializer))
              .setLabel(input.readString())
              .setCreatedTime(input.readLong())
              .setModifiedTime(input.readLong())
              .setEntries(input.readObject(CollectionSerializers.listSerializer(TwitterUser.SERIALIZER)))
              .setCategory(input.readObject(PromotedTweetInfo.SERIALIZER));

      // Data written before version 1 still carries the enabled flag.
      if (version < 1) {
        // In version-0 data this boolean sits between category and title. Version-1 data goes
        // straight from category to title.
        builder.setEnabled(input.readBoolean());
      }

      builder.setTitle(input.readString())
              .setSubtitle(input.readString())
              .setType(input.readObject(ScheduledItem2.SERIALIZER))
              .setUrl(input.readString())
              .setIconUrl(input.readString())
              .setStatus(input.readObject(AvatarType.SERIALIZER))
              .setDescription(input.readString())
              .setKind(input.readObject(Kind.SERIALIZER));
    }

    @Override
    protected void serializeObject(Output output, ModelRecord modelRecord) throws IOException {
      // Keys are written with writeString but read back with readNonNullString. Neither enabled
      // nor count is written.
      output.writeString(modelRecord.primaryKey)
              .writeString(modelRecord.secondaryKey)
              .writeObject(modelRecord.offsetX, DisplayTypeSerializer.floatSerializer)
              .writeObject(modelRecord.offsetY, DisplayTypeSerializer.floatSerializer)
              .writeObject(modelRecord.offsetZ, DisplayTypeSerializer.floatSerializer)
              .writeString(modelRecord.label)
              .writeLong(modelRecord.createdTime)
              .writeLong(modelRecord.modifiedTime)
              .writeObject(modelRecord.entries, CollectionSerializers.listSerializer(TwitterUser.SERIALIZER))
              .writeObject(modelRecord.category, PromotedTweetInfo.SERIALIZER)
              .writeString(modelRecord.title)
              .writeString(modelRecord.subtitle)
              .writeObject(modelRecord.type, ScheduledItem2.SERIALIZER)
              .writeString(modelRecord.url)
              .writeString(modelRecord.iconUrl)
              .writeObject(modelRecord.status, AvatarType.SERIALIZER)
              .writeString(modelRecord.description)
              .writeObject(modelRecord.kind, Kind.SERIALIZER);
    }
  }

  public static final class ModelBuilder extends Builder<ModelRecord> {
    String primaryKey;
    String secondaryKey;
    Float offsetX;
    Float offsetY;
    Float offsetZ;
    String label;
    boolean enabled;
    List<TwitterUser> entries;
    PromotedTweetInfo category;
    AvatarType status;
    long count;
    ScheduledItem2 type;
    long createdTime;
    long modifiedTime;
    String title;
    String subtitle;
    String iconUrl;
    String url;
    String description;
    Kind kind;

    /**
     * Starts with an empty list so setEntries can fill it in place.
     */
    public ModelBuilder() {
      entries = CollectionUtils.newList();
    }

    public ModelBuilder setOffsetZ(Float offsetZ) {
      this.offsetZ = offsetZ;
      return this;
    }

    /**
     * A null argument leaves the current entries. Otherwise the contents are replaced in place.
     * Records built from this builder keep this same list object, so calling setEntries again on a
     * reused builder also changes those records.
     */
    public ModelBuilder setEntries(List<TwitterUser> list) {
      if (list != null) {
        entries.clear();
        entries.addAll(list);
      }

      return this;
    }

    public ModelBuilder setIconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
      return this;
    }

    public ModelBuilder setKind(Kind kind) {
      this.kind = kind;
      return this;
    }

    public ModelBuilder setUrl(String url) {
      this.url = url;
      return this;
    }

    public ModelBuilder setType(ScheduledItem2 type) {
      this.type = type;
      return this;
    }

    @Override
    public boolean isValidBase() {
      // Both keys must be set; every other field may stay null, false or zero.
      return secondaryKey != null && primaryKey != null;
    }

    @Override
    protected ModelRecord createInstance() {
      return new ModelRecord(this);
    }

    public ModelBuilder setModifiedTime(long modifiedTime) {
      this.modifiedTime = modifiedTime;
      return this;
    }

    public ModelBuilder setDescription(String description) {
      this.description = description;
      return this;
    }

    public ModelBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    public ModelBuilder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public ModelBuilder setCreatedTime(long createdTime) {
      this.createdTime = createdTime;
      return this;
    }

    public ModelBuilder setStatus(AvatarType status) {
      this.status = status;
      return this;
    }

    public ModelBuilder setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    public ModelBuilder setOffsetX(Float offsetX) {
      this.offsetX = offsetX;
      return this;
    }

    public ModelBuilder setOffsetY(Float offsetY) {
      this.offsetY = offsetY;
      return this;
    }

    public ModelBuilder setPrimaryKey(String primaryKey) {
      this.primaryKey = primaryKey;
      return this;
    }

    public ModelBuilder setCategory(PromotedTweetInfo category) {
      this.category = category;
      return this;
    }

    public ModelBuilder setSecondaryKey(String secondaryKey) {
      this.secondaryKey = secondaryKey;
      return this;
    }

    public ModelBuilder setLabel(String label) {
      this.label = label;
      return this;
    }
  }
}
