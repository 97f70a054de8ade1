/*
 * Immutable float holder that is built through its Builder and read or written by a Serializer
 * adapter carrying exactly one float. Equality and hashing both go through the single value field.
 */
package unnamed;

import java.io.IOException;

/** Serializable wrapper for a {@code float}. */
public class FloatValue2 {
  /**
   * Shared adapter used to serialize and deserialize instances.
   */
  public static final Serializer2<FloatValue2> ADAPTER = new FloatValueAdapter();

  /** The float value. */
  public final float value;

  /** The builder object responsible for constructing a new instance of {@link FloatValue2}. */
  public static final class Builder extends unnamed.Builder<FloatValue2> {
    private float value;

    public Builder() {
      // An unset builder yields zero.
      value = 0f;
    }

    /** The float value. */
    public Builder setValue(float value) {
      this.value = value;
      return this;
    }

    @Override
    protected FloatValue2 createInstance() {
      return new FloatValue2(this);
    }
  }

  private FloatValue2(Builder builder) {
    value = builder.value;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // An exact class match is required, so a subclass instance never equals a FloatValue2.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    FloatValue2 that = (FloatValue2) obj;
    return ObjectUtils.areEqual(value, that.value);
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hash(value);
  }

  private static final class FloatValueAdapter extends Serializer<FloatValue2, Builder> {
    @Override
    protected Builder createBuilder() {
      return new Builder();
    }

    @Override
    protected void deserializeToBuilder(Input input, Builder builder, int tag) throws IOException {
      // The tag is ignored: each call reads one float and overwrites the builder's value, so the
      // last float read wins.
      builder.setValue(input.readFloat());
    }

    @Override
    protected void serializeValue(Output output, FloatValue2 object) throws IOException {
      // Writes only the float, which matches the single read in deserializeToBuilder.
      output.writeFloat(object.value);
    }
  }
}
