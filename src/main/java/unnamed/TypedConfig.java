/*
 * Extends a serializable record with one UiLink field, tag, filled from its Builder; the nested
 * serializer writes and reads tag after the base record's fields.
 */
package unnamed;

import java.io.IOException;

public class TypedConfig extends SerializableRecord3 {

  /**
   * The UiLink of the tag.
   */
  public final UiLink tag;

  public TypedConfig(Builder builder) {
    super(builder);
    tag = builder.tag;
  }

  /**
   * The parameter tag shadows the field, so the new TagEntity gets the given string and this
   * config, not the UiLink.
   */
  @Override
  public TagEntity findEntity(String tag) {
    return new TagEntity(tag, this);
  }

  public static final class Builder extends SerializableRecord3.RecordBuilder<TypedConfig, TypedConfig.Builder> {

    UiLink tag;

    @Override
    protected TypedConfig createInstance() {
      return new TypedConfig(this);
    }

    public Builder setTag(UiLink tag) {
      this.tag = tag;
      return this;
    }
  }

  static final class TypedConfigSerializer extends SerializableRecord3.RecordSerializer<TypedConfig, Builder> {
    @Override
    protected Builder createBuilder() {
      return new Builder();
    }

    @Override
    protected void readFields(Input input, Builder builder, int serializerVersion) throws IOException, ClassNotFoundException {
      // Reading mirrors writeFields, with base fields first and then tag; both sides must keep the
      // same order, or data written by one fails to read back.
      super.readFields(input, builder, serializerVersion);
      builder.setTag(input.readObject(UiLink.SERIALIZER));
    }

    @Override
    protected void writeFields(Output output, TypedConfig typedConfig) throws IOException {
      super.writeFields(output, typedConfig);
      output.writeObject(typedConfig.tag, UiLink.SERIALIZER);
    }
  }
}
