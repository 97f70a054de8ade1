/*
 * Immutable badge label, built through its Builder and stored by SERIALIZER, which writes name,
 * style, icon, action, kind and url in one fixed order. Equality and hashing look only at name,
 * style, icon and url, so two labels that differ only in action or kind are equal. hasContent
 * needs a non-empty name plus at least one of a style, an icon with a URL, or an action.
 * isAutomated only checks the kind.
 */
package unnamed;

import java.io.IOException;

public class BadgeLabel {
  public final AvatarType style;
  public final String name;
  public final UserLabelIcon action;
  public final Payload2 icon;
  public final LabelType kind;
  public final BaseEntityMap url;

  private BadgeLabel(Builder builder) {
    name = Preconditions2.orEmptyString(builder.name);
    style = builder.style;
    icon = builder.icon;
    action = builder.action;
    kind = builder.kind;
    url = builder.url;
  }

  /**
   * Compares the same four fields that hashCode mixes. Action and kind are left out on both sides,
   * which keeps equals and hashCode consistent.
   */
  private boolean isSameContent(BadgeLabel other) {
    return ObjectUtils.equal(this.name, other.name) &&
      ObjectUtils.equal(this.style, other.style) &&
      ObjectUtils.equal(this.icon, other.icon) &&
      ObjectUtils.equal(this.url, other.url);
  }

  public boolean hasIcon() {
    // An icon object alone is not enough: its URL must also be non-null and non-empty.
    return icon != null && !StringUtilsKt.isNullOrEmpty(icon.getUrl());
  }

  public boolean isAutomated() {
    return kind == LabelType.AUTOMATED_LABEL;
  }

  public boolean hasContent() {
    return !StringUtilsKt.isNullOrEmpty(this.name) &&
            (this.style != null || hasIcon() || this.action != null);
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test also rejects null before the cast.
    return this == obj || obj instanceof BadgeLabel && isSameContent((BadgeLabel) obj);
  }

  @Override
  public int hashCode() {
    // Uses a 31-multiplier chain over name, style, icon and url in that order. With field hashes
    // 1, 2, 3, 4 the result is ((1*31+2)*31+3)*31+4 = 31810. Overflow wraps silently in int
    // arithmetic.
    int hashCode = ObjectUtils.hashOf(this.name);
    hashCode = (31 * hashCode) + ObjectUtils.hashOf(this.style);
    hashCode = (31 * hashCode) + ObjectUtils.hashOf(this.icon);
    hashCode = (31 * hashCode) + ObjectUtils.hashOf(this.url);
    return hashCode;
  }

  public static final class Builder extends ObjectBuilder<BadgeLabel> {
    public AvatarType style;
    public String name;
    public UserLabelIcon action;
    public Payload2 icon;
    public LabelType kind;
    public BaseEntityMap url;

    public Builder() {
      // Kind defaults to GENERIC_BADGE_LABEL, so a label built without setKind is not automated.
      kind = LabelType.GENERIC_BADGE_LABEL;
    }

    @Override
    protected BadgeLabel createInstance() {
      return new BadgeLabel(this);
    }

    public Builder setStyle(AvatarType style) {
      this.style = style;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setAction(UserLabelIcon action) {
      this.action = action;
      return this;
    }

    public Builder setUrl(BaseEntityMap url) {
      this.url = url;
      return this;
    }

    public Builder setIcon(Payload2 icon) {
      this.icon = icon;
      return this;
    }

    public Builder setKind(LabelType kind) {
      this.kind = kind;
      return this;
    }
  }

  private static class LabelSerializer extends SerializerBase<BadgeLabel, Builder> {
    @Override
    protected Builder createBuilder() {
      return new Builder();
    }

    @Override
    protected void readFields(Input in, Builder builder, int version)
      throws IOException, ClassNotFoundException {
      // Fields are read in exactly the order writeFields writes them. Reordering either side alone
      // would assign values to the wrong fields on read. The version argument is not consulted.
      builder.setName(in.readString())
        .setStyle(in.read(AvatarType.SERIALIZER))
        .setIcon(in.read(Payload2.SERIALIZER))
        .setAction(in.read(UserLabelIcon.SERIALIZER))
        .setKind(in.read(DisplayTypeSerializer.enumSerializer(LabelType.class)))
        .setUrl(in.read(BaseEntityMap.SERIALIZER));
    }

    @Override
    protected void writeFields(Output out, BadgeLabel user)
      throws IOException {
      out.writeString(user.name)
        .write(user.style, AvatarType.SERIALIZER)
        .write(user.icon, Payload2.SERIALIZER)
        .write(user.action, UserLabelIcon.SERIALIZER)
        .write(user.kind, DisplayTypeSerializer.enumSerializer(LabelType.class))
        .write(user.url, BaseEntityMap.SERIALIZER);
    }
  }

  /**
   * A single shared serializer instance used for every BadgeLabel.
   */
  public static final SerializerBase<BadgeLabel, Builder> SERIALIZER = new LabelSerializer();
}
