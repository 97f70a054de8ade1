/*
 * Record of ten display strings, an enabled flag and a UiLink for one subtask. It is built through
 * Subtask.Builder and stored and restored by Subtask.Serializer. The builder collects the raw
 * values, and the constructor reads them through the builder's static peek accessors, passing each
 * string through Preconditions2.orEmptyString. The serializer writes the base record's fields
 * first and then these twelve, and it reads them back into a fresh builder in exactly the same
 * order.
 */
package unnamed;

import java.io.IOException;

public class Subtask extends SerializableRecord3 {
  public final boolean enabled;

  public final String footerText;

  public final String linkText;

  public final String titleText;

  public final String subtitleText;

  public final String labelText;

  public final String ctaText;

  public final String imageUrl;

  public final String iconUrl;

  public final String bodyText;

  public final String hintText;

  public final UiLink mediaKind;

  /**
   * super(builder) runs first so the base record takes its own fields from the same builder before
   * the subtask fields are copied in.
   */
  Subtask(Builder builder) {
    super(builder);
    titleText = Preconditions2.orEmptyString(Builder.peekTitleText(builder));
    subtitleText = Preconditions2.orEmptyString(Builder.peekSubtitleText(builder));
    bodyText = Preconditions2.orEmptyString(Builder.peekBodyText(builder));
    ctaText = Preconditions2.orEmptyString(Builder.peekCtaText(builder));
    footerText = Preconditions2.orEmptyString(Builder.peekFooterText(builder));
    linkText = Preconditions2.orEmptyString(Builder.peekLinkText(builder));
    hintText = Preconditions2.orEmptyString(Builder.peekHintText(builder));
    iconUrl = Preconditions2.orEmptyString(Builder.peekIconUrl(builder));
    imageUrl = Preconditions2.orEmptyString(Builder.peekImageUrl(builder));
    labelText = Preconditions2.orEmptyString(Builder.peekLabelText(builder));
    // The flag is copied as is, so a builder that never called setEnabled yields false.
    enabled = Builder.peekEnabled(builder);
    // mediaKind is copied without any substitution, so it is whatever reference the builder holds,
    // null included.
    mediaKind = Builder.peekMediaKind(builder);
  }

  /**
   * Each call builds a new TaskItem pairing the given flow token with this record; nothing is
   * cached between calls.
   */
  @Override
  public TaskItem findEntity(String flowToken) {
    return new TaskItem(flowToken, this);
  }

  static final class Serializer extends SerializableRecord3.RecordSerializer<Subtask, Builder> {
    Serializer() {
      // Passes 2 to the base serializer; readFields below ignores its version argument and reads
      // the same field list whatever that value is.
      super(2);
    }

    @Override
    protected Builder newBuilder() {
      return new Builder();
    }

    @Override
    protected void readFields(final Input input, final Builder builder, int version) throws IOException, ClassNotFoundException {
      // Base fields come first in the stream, matching writeFields, which also calls super before
      // writing its own fields.
      super.readFields(input, builder, version);
      // The read order (title, subtitle, body, cta, footer, link, hint, icon, image, label,
      // enabled, mediaKind) must match writeFields one for one, because the strings carry no names
      // and a swap would silently mix fields up.
      builder.setTitleText(input.readString())
              .setSubtitleText(input.readString())
              .setBodyText(input.readString())
              .setCtaText(input.readString())
              .setFooterText(input.readString())
              .setLinkText(input.readString())
              .setHintText(input.readString())
              .setIconUrl(input.readString())
              .setImageUrl(input.readString())
              .setLabelText(input.readString())
              .setEnabled(input.readBoolean())
              .setMediaKind(input.readObject(UiLink.SERIALIZER));
    }

    @Override
    protected void writeFields(final Output output, final Subtask subtask) throws IOException {
      super.writeFields(output, subtask);
      // Writes the fields in the same order that readFields reads them. Adding, removing or
      // reordering a field here needs the matching change there, or older stored data will be read
      // into the wrong fields.
      output.writeString(subtask.titleText)
              .writeString(subtask.subtitleText)
              .writeString(subtask.bodyText)
              .writeString(subtask.ctaText)
              .writeString(subtask.footerText)
              .writeString(subtask.linkText)
              .writeString(subtask.hintText)
              .writeString(subtask.iconUrl)
              .writeString(subtask.imageUrl)
              .writeString(subtask.labelText)
              .writeBoolean(subtask.enabled)
              .writeObject(subtask.mediaKind, UiLink.SERIALIZER);
    }
  }

  /**
   * Mutable builder whose setters each assign one field and return this for chaining. Any string
   * that is never set stays null until the Subtask constructor handles it.
   */
  public static final class Builder extends SerializableRecord3.RecordBuilder<Subtask, Builder> {
    private boolean enabled;

    private String footerText;

    private String linkText;

    private String titleText;

    private String subtitleText;

    private String labelText;

    private String ctaText;

    private String imageUrl;

    private String iconUrl;

    private String bodyText;

    private String hintText;

    private UiLink mediaKind;

    /**
     * Static package-level readers let the Subtask constructor pull the builder's private fields
     * without exposing public getters.
     */
    static String peekTitleText(final Builder builder) {
      return builder.titleText;
    }

    static String peekSubtitleText(final Builder builder) {
      return builder.subtitleText;
    }

    static String peekBodyText(final Builder builder) {
      return builder.bodyText;
    }

    static String peekCtaText(final Builder builder) {
      return builder.ctaText;
    }

    static boolean peekEnabled(final Builder builder) {
      return builder.enabled;
    }

    static String peekLabelText(final Builder builder) {
      return builder.labelText;
    }

    static UiLink peekMediaKind(final Builder builder) {
      return builder.mediaKind;
    }

    static String peekFooterText(final Builder builder) {
      return builder.footerText;
    }

    static String peekLinkText(final Builder builder) {
      return builder.linkText;
    }

    static String peekHintText(final Builder builder) {
      return builder.hintText;
    }

    static String peekIconUrl(final Builder builder) {
      return builder.iconUrl;
    }

    static String peekImageUrl(final Builder builder) {
      return builder.imageUrl;
    }

    /**
     * Hands this builder to the Subtask constructor, which copies the current values into final
     * fields, so later setter calls do not change a record that is already built.
     */
    @Override
    protected Subtask createInstance() {
      return new Subtask(this);
    }

    public Builder setTitleText(final String titleText) {
      this.titleText = titleText;
      return this;
    }

    public Builder setLinkText(final String linkText) {
      this.linkText = linkText;
      return this;
    }

    public Builder setCtaText(final String ctaText) {
      this.ctaText = ctaText;
      return this;
    }

    public Builder setMediaKind(final UiLink mediaKind) {
      this.mediaKind = mediaKind;
      return this;
    }

    public Builder setEnabled(final boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setLabelText(final String labelText) {
      this.labelText = labelText;
      return this;
    }

    public Builder setSubtitleText(final String subtitleText) {
      this.subtitleText = subtitleText;
      return this;
    }

    public Builder setFooterText(final String footerText) {
      this.footerText = footerText;
      return this;
    }

    public Builder setBodyText(final String bodyText) {
      this.bodyText = bodyText;
      return this;
    }

    public Builder setHintText(final String hintText) {
      this.hintText = hintText;
      return this;
    }

    public Builder setImageUrl(final String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder setIconUrl(final String iconUrl) {
      this.iconUrl = iconUrl;
      return this;
    }
  }
}
