/*
 * Holds an immutable timeline module record: a media list, a media id, a BoundedRange media type,
 * an optional action and an autoplay flag. It is built through TimelineModuleBuilder on top of the
 * RecordBuilder base, whose fields the superclass constructor consumes first. The serializer
 * writes and reads the base record's fields before these five, in one fixed order. findEntity
 * wraps the key and this module in a new ModuleEntity on every call.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class TimelineModule extends SerializableRecord3 {
  public final List<TimelineMediaItem> media;

  public final String mediaId;

  public final BoundedRange mediaType;

  public final ModuleAction action;

  public final boolean autoPlay;

  public TimelineModule(TimelineModuleBuilder timelineModuleBuilder) {
    // Must run first so the base record takes its fields from the same builder before this class
    // reads its own.
    super(timelineModuleBuilder);

    // Media is the only field passed through a non-null check; the id, type and action may be
    // null.
    media = Preconditions2.checkNotNull(TimelineModuleBuilder.readMedia(timelineModuleBuilder));
    mediaId = TimelineModuleBuilder.readMediaId(timelineModuleBuilder);
    mediaType = TimelineModuleBuilder.readMediaType(timelineModuleBuilder);
    action = TimelineModuleBuilder.readAction(timelineModuleBuilder);
    autoPlay = TimelineModuleBuilder.readAutoPlay(timelineModuleBuilder);
  }

  @Override
  public ModuleEntity findEntity(String key) {
    // No caching: each call creates a fresh ModuleEntity for the given key.
    return new ModuleEntity(key, this);
  }

  public static final class TimelineModuleSerializer extends RecordSerializer<TimelineModule, TimelineModuleBuilder> {

    public TimelineModuleSerializer() {
    }

    @Override
    protected TimelineModuleBuilder createBuilder() {
      return new TimelineModuleBuilder();
    }

    @Override
    protected void readFields(Input input, TimelineModuleBuilder timelineModuleBuilder, int i) throws IOException,
            ClassNotFoundException {
      // The superclass fields are read first, with the version number forwarded to it. The order
      // media, mediaId, mediaType, action, autoPlay must match writeFields, and media uses
      // readNotNullObject to match the constructor's check.
      super.readFields(input, timelineModuleBuilder, i);
      timelineModuleBuilder.setMedia(input.readNotNullObject(CollectionSerializers.listSerializer(TimelineMediaItem.SERIALIZER))).setMediaId(input.readString()).setMediaType(input.readObject(BoundedRange.SERIALIZER)).setAction(input.readObject(ModuleAction.SERIALIZER)).setAutoPlay(input.readBoolean());
    }

    @Override
    protected void writeFields(Output output, TimelineModule timelineModule) throws IOException {
      super.writeFields(output, timelineModule);
      // Writes the same five values in the order readFields expects, after the base record's
      // fields.
      output.writeObject(timelineModule.media, CollectionSerializers.listSerializer(TimelineMediaItem.SERIALIZER)).writeString(timelineModule.mediaId).writeObject(timelineModule.mediaType, BoundedRange.SERIALIZER).writeObject(timelineModule.action, ModuleAction.SERIALIZER).writeBoolean(timelineModule.autoPlay);
    }
  }

  public static final class TimelineModuleBuilder extends RecordBuilder<TimelineModule, TimelineModuleBuilder> {
    private List<TimelineMediaItem> media;

    private String mediaId;

    private BoundedRange mediaType;

    private ModuleAction action;

    /**
     * Defaults to false if setAutoPlay is never called, so an unset flag builds a module that does
     * not autoplay.
     */
    private boolean autoPlay;

    public TimelineModuleBuilder() {
    }

    static BoundedRange readMediaType(TimelineModuleBuilder timelineModuleBuilder) {
      return timelineModuleBuilder.mediaType;
    }

    static String readMediaId(TimelineModuleBuilder timelineModuleBuilder) {
      return timelineModuleBuilder.mediaId;
    }

    static List readMedia(TimelineModuleBuilder timelineModuleBuilder) {
      return timelineModuleBuilder.media;
    }

    static ModuleAction readAction(TimelineModuleBuilder timelineModuleBuilder) {
      return timelineModuleBuilder.action;
    }

    static boolean readAutoPlay(TimelineModuleBuilder timelineModuleBuilder) {
      return timelineModuleBuilder.autoPlay;
    }

    public TimelineModuleBuilder setMediaType(BoundedRange boundedRange) {
      mediaType = boundedRange;
      return this;
    }

    public TimelineModuleBuilder setMediaId(String str) {
      mediaId = str;
      return this;
    }

    public TimelineModuleBuilder setAutoPlay(boolean z) {
      autoPlay = z;
      return this;
    }

    public TimelineModuleBuilder setAction(ModuleAction moduleAction) {
      action = moduleAction;
      return this;
    }

    public TimelineModuleBuilder setMedia(List<TimelineMediaItem> list) {
      media = list;
      return this;
    }

    /**
     * Hands this builder to the TimelineModule constructor, which reads the base fields and then
     * the five slots above.
     */
    @Override
    protected TimelineModule createInstance() {
      return new TimelineModule(this);
    }
  }
}
