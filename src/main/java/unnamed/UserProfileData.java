/*
 * A profile model with final fields, built from its Builder and serialized field by field. The
 * constructor normalizes builder values: a null name or handle becomes an empty string, the four
 * links fall back to LinkDefaults.DEFAULT, and the two color schemes fall back to
 * BoundedRange.EMPTY. Visibility and each UiLink color go through Preconditions2.checkNotNull
 * instead. DataSerializer writes and reads the fields in one fixed order, and the reader fills a
 * Builder whose createInstance runs this same constructor.
 */
package unnamed;

import java.io.IOException;

public class UserProfileData extends SubtaskModel {
  /**
   * The shared serializer used to write and read instances.
   */
  public static final Serializer<UserProfileData> SERIALIZER = new DataSerializer();

  public final String name;
  public final String handle;
  public final UserLink primaryLink;
  public final UserLink secondaryLink;
  public final UserLink tertiaryLink;
  public final UserLink quaternaryLink;
  public final Visibility visibility;
  public final BoundedRange colorScheme;
  public final BoundedRange colorSchemeDark;
  public final UiLink bannerColor;
  public final UiLink accentColor;
  public final UiLink linkColor;
  public final UiLink textColor;
  public final UiLink backgroundColor;
  public final UiLink borderColor;
  public final UiLink iconColor;
  public final boolean verified;

  /**
   * Called from Builder.createInstance, so every instance, including deserialized ones, passes
   * through the defaults and checks below.
   */
  UserProfileData(Builder builder) {
    super(builder);
    name = Preconditions2.orEmptyString(Builder.getName(builder));
    handle = Preconditions2.orEmptyString(Builder.getHandle(builder));
    primaryLink = Preconditions2.defaultIfNull(Builder.getPrimaryLink(builder), LinkDefaults.DEFAULT);
    secondaryLink = Preconditions2.defaultIfNull(Builder.getSecondaryLink(builder), LinkDefaults.DEFAULT);
    tertiaryLink = Preconditions2.defaultIfNull(Builder.getTertiaryLink(builder), LinkDefaults.DEFAULT);
    quaternaryLink = Preconditions2.defaultIfNull(Builder.getQuaternaryLink(builder), LinkDefaults.DEFAULT);
    // Visibility has no default and is passed through checkNotNull.
    visibility = Preconditions2.checkNotNull(Builder.getVisibility(builder));
    // Both color schemes share the same empty default.
    BoundedRange emptyScheme = BoundedRange.EMPTY;
    colorScheme = Preconditions2.defaultIfNull(Builder.getColorScheme(builder), emptyScheme);
    colorSchemeDark = Preconditions2.defaultIfNull(Builder.getColorSchemeDark(builder), emptyScheme);
    // The seven colors have no defaults, unlike the links, and each is passed through
    // checkNotNull.
    bannerColor = Preconditions2.checkNotNull(Builder.getBannerColor(builder));
    accentColor = Preconditions2.checkNotNull(Builder.getAccentColor(builder));
    linkColor = Preconditions2.checkNotNull(Builder.getLinkColor(builder));
    textColor = Preconditions2.checkNotNull(Builder.getTextColor(builder));
    backgroundColor = Preconditions2.checkNotNull(Builder.getBackgroundColor(builder));
    borderColor = Preconditions2.checkNotNull(Builder.getBorderColor(builder));
    iconColor = Preconditions2.checkNotNull(Builder.getIconColor(builder));
    // The primitive boolean is autoboxed for this check and is never null.
    verified = Preconditions2.checkNotNull(Builder.isVerified(builder));
  }

  /**
   * Returns a new KeyedItem3 that pairs the requested id with this model, for any id; no lookup is
   * done.
   */
  @Override
  public KeyedItem3 findEntity(String entityId) {
    return new KeyedItem3(entityId, this);
  }

  /**
   * readFields and writeFields must keep one field order: name, handle, four user links,
   * visibility, two color schemes, seven colors, then the verified flag.
   */
  static final class DataSerializer extends SerializerBase<UserProfileData, Builder> {
    @Override
    protected Builder createBuilder() {
      return new Builder();
    }

    @Override
    protected void readFields(Input input, Builder builder, int revision) throws IOException, ClassNotFoundException {
      // Name and handle are read first as strings, matching the first two writes.
      Builder b = builder.setName(input.readString()).setHandle(input.readString());
      Serializer<UserLink> ulSer = UserLink.SERIALIZER;
      // If a link reads back as null, the constructor substitutes LinkDefaults.DEFAULT.
      b = b.setPrimaryLink(input.readObject(ulSer))
           .setSecondaryLink(input.readObject(ulSer))
           .setTertiaryLink(input.readObject(ulSer))
           .setQuaternaryLink(input.readObject(ulSer))
           .setVisibility(input.readObject(Visibility.SERIALIZER));
      SerializerBase<BoundedRange, BoundedRange.Builder> brSer = BoundedRange.SERIALIZER;
      b = b.setColorScheme(input.readObject(brSer))
           .setColorSchemeDark(input.readObject(brSer));
      Serializer<UiLink> ulkSer = UiLink.SERIALIZER;
      // The colors share one serializer, so swapping two reads would silently swap their values
      // instead of failing; the order runs banner, accent, link, text, background, border, icon,
      // then the flag.
      b.setBannerColor(input.readObject(ulkSer))
       .setAccentColor(input.readObject(ulkSer))
       .setLinkColor(input.readObject(ulkSer))
       .setTextColor(input.readObject(ulkSer))
       .setBackgroundColor(input.readObject(ulkSer))
       .setBorderColor(input.readObject(ulkSer))
       .setIconColor(input.readObject(ulkSer))
       .setVerified(input.readBoolean());
    }

    @Override
    protected void writeFields(Output output, UserProfileData data) throws IOException {
      // Writes mirror readFields, starting with the two strings.
      Output o = output.writeString(data.name).writeString(data.handle);
      Serializer<UserLink> ulSer = UserLink.SERIALIZER;
      o = o.writeObject(data.primaryLink, ulSer)
           .writeObject(data.secondaryLink, ulSer)
           .writeObject(data.tertiaryLink, ulSer)
           .writeObject(data.quaternaryLink, ulSer)
           .writeObject(data.visibility, Visibility.SERIALIZER);
      // The wildcard builder type is enough here because writing never creates a builder.
      SerializerBase<BoundedRange, ?> brSer = BoundedRange.SERIALIZER;
      o = o.writeObject(data.colorScheme, brSer)
           .writeObject(data.colorSchemeDark, brSer);
      Serializer<UiLink> uSer = UiLink.SERIALIZER;
      // The colors and flag close the record and must stay in step with the reads.
      o.writeObject(data.bannerColor, uSer)
       .writeObject(data.accentColor, uSer)
       .writeObject(data.linkColor, uSer)
       .writeObject(data.textColor, uSer)
       .writeObject(data.backgroundColor, uSer)
       .writeObject(data.borderColor, uSer)
       .writeObject(data.iconColor, uSer)
       .writeBoolean(data.verified);
    }
  }

  /**
   * A mutable, chainable holder in which each setter returns this. Unset fields stay null, or
   * false for verified, until the constructor applies its defaults or checks.
   */
  public static final class Builder extends SubtaskModel.Builder<UserProfileData, Builder> {
    private String name;
    private String handle;
    private UserLink primaryLink;
    private UserLink secondaryLink;
    private UserLink tertiaryLink;
    private UserLink quaternaryLink;
    private Visibility visibility;
    private BoundedRange colorScheme;
    private BoundedRange colorSchemeDark;
    private UiLink bannerColor;
    private UiLink accentColor;
    private UiLink linkColor;
    private UiLink textColor;
    private UiLink backgroundColor;
    private UiLink borderColor;
    private UiLink iconColor;
    private boolean verified;

    /**
     * Static accessors through which the UserProfileData constructor reads the builder fields.
     */
    static UiLink getBorderColor(Builder b) { return b.borderColor; }
    static UserLink getQuaternaryLink(Builder b) { return b.quaternaryLink; }
    static Visibility getVisibility(Builder b) { return b.visibility; }
    static BoundedRange getColorSchemeDark(Builder b) { return b.colorSchemeDark; }
    static UiLink getBackgroundColor(Builder b) { return b.backgroundColor; }
    static UiLink getAccentColor(Builder b) { return b.accentColor; }
    static UserLink getTertiaryLink(Builder b) { return b.tertiaryLink; }
    static boolean isVerified(Builder b) { return b.verified; }
    static UiLink getIconColor(Builder b) { return b.iconColor; }
    static UiLink getLinkColor(Builder b) { return b.linkColor; }
    static UserLink getPrimaryLink(Builder b) { return b.primaryLink; }
    static UiLink getTextColor(Builder b) { return b.textColor; }
    static UiLink getBannerColor(Builder b) { return b.bannerColor; }
    static UserLink getSecondaryLink(Builder b) { return b.secondaryLink; }
    static String getName(Builder b) { return b.name; }
    static String getHandle(Builder b) { return b.handle; }
    static BoundedRange getColorScheme(Builder b) { return b.colorScheme; }

    public Builder setName(String name) { this.name = name; return this; }
    public Builder setHandle(String handle) { this.handle = handle; return this; }
    public Builder setPrimaryLink(UserLink primaryLink) { this.primaryLink = primaryLink; return this; }
    public Builder setSecondaryLink(UserLink secondaryLink) { this.secondaryLink = secondaryLink; return this; }
    public Builder setTertiaryLink(UserLink tertiaryLink) { this.tertiaryLink = tertiaryLink; return this; }
    public Builder setQuaternaryLink(UserLink quaternaryLink) { this.quaternaryLink = quaternaryLink; return this; }
    public Builder setVisibility(Visibility visibility) { this.visibility = visibility; return this; }
    public Builder setColorScheme(BoundedRange colorScheme) { this.colorScheme = colorScheme; return this; }
    public Builder setColorSchemeDark(BoundedRange colorSchemeDark) { this.colorSchemeDark = colorSchemeDark; return this; }
    public Builder setBannerColor(UiLink bannerColor) { this.bannerColor = bannerColor; return this; }
    public Builder setAccentColor(UiLink accentColor) { this.accentColor = accentColor; return this; }
    public Builder setLinkColor(UiLink linkColor) { this.linkColor = linkColor; return this; }
    public Builder setTextColor(UiLink textColor) { this.textColor = textColor; return this; }
    public Builder setBackgroundColor(UiLink backgroundColor) { this.backgroundColor = backgroundColor; return this; }
    public Builder setBorderColor(UiLink borderColor) { this.borderColor = borderColor; return this; }
    public Builder setIconColor(UiLink iconColor) { this.iconColor = iconColor; return this; }
    public Builder setVerified(boolean verified) { this.verified = verified; return this; }

    /**
     * The hook the base builder uses to create the instance; all normalization happens in the
     * constructor.
     */
    @Override
    protected UserProfileData createInstance() {
      return new UserProfileData(this);
    }
  }
}
