/*
 * Immutable record of a kind, a title and a subtitle, built through BadgeBuilder and read and
 * written by the shared SERIALIZER. The serializer writes the kind as an int followed by the two
 * strings, and reads them back in the same order into a fresh builder. The two orders must stay
 * identical, or the fields would be read into the wrong slots.
 */
package unnamed;

import java.io.IOException;

public class Badge {
  /**
   * A single static instance serves all reads and writes of this type.
   */
  public static final BadgeSerializer SERIALIZER = new BadgeSerializer();

  public final String title;
  public final String subtitle;
  public final int kind;

  /**
   * Copies the builder's current values, so fields never set come out as null strings and a kind
   * of 0.
   */
  public Badge(BadgeBuilder builder) {
    kind = BadgeBuilder.getKind(builder);
    title = BadgeBuilder.getTitle(builder);
    subtitle = BadgeBuilder.getSubtitle(builder);
  }

  static class BadgeSerializer extends Serializer<Badge, BadgeBuilder> {
    @Override
    protected BadgeBuilder createBuilder() {
     return new BadgeBuilder();
    }

    @Override
    protected void deserializeToBuilder(Input in, BadgeBuilder builder, int version)
        throws IOException, ClassNotFoundException {
      // The version argument is not used here, and the read order mirrors serializeObject: int,
      // title, subtitle. Changing one side without the other would misread stored data.
      builder.setKind(in.readInt())
          .setTitle(in.readString())
          .setSubtitle(in.readString());
    }

    @Override
    protected void serializeObject(Output out, Badge t) throws IOException {
      out.writeInt(t.kind)
          .writeString(t.title)
          .writeString(t.subtitle);
    }
  }

  public static final class BadgeBuilder extends Builder<Badge> {

    private String title;
    private String subtitle;
    private int kind;


    static String getTitle(BadgeBuilder builder) { return builder.title; }
    static String getSubtitle(BadgeBuilder builder) { return builder.subtitle; }
    static int getKind(BadgeBuilder builder) { return builder.kind; }

    @Override
    protected Badge createInstance() { return new Badge(this); }

    public BadgeBuilder setTitle(String title) { this.title = title; return this; }
    public BadgeBuilder setSubtitle(String subtitle) { this.subtitle = subtitle; return this; }
    public BadgeBuilder setKind(int kind) { this.kind = kind; return this; }
  }
}
