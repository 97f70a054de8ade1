/*
 * Holds two immutable flags, enabled and visible, with value equality and a binary serializer.
 * OptionsSerializer writes enabled and then visible, and reads them back in the same order into an
 * OptionsBuilder. The builder's createInstance copies its flags into a new ToggleOptions through
 * the private constructor. A flag that is never set on the builder stays false.
 */
package unnamed;

import java.io.IOException;

public class ToggleOptions implements TypeRegistry {
  public final boolean enabled;
  public final boolean visible;
  public static final Serializer2<ToggleOptions> SERIALIZER = new OptionsSerializer();

  static final class OptionsSerializer extends Serializer<ToggleOptions, OptionsBuilder> {
    @Override
    protected OptionsBuilder createBuilder() {
      return new OptionsBuilder();
    }

    @Override
    protected void serialize(Output dataOutput, ToggleOptions options) throws IOException {
      // The order of fields is the stored format. Swapping these writes or the reads in
      // deserialize would exchange the two flags in existing data.
      dataOutput.writeBoolean(options.enabled).writeBoolean(options.visible);
    }

    @Override
    protected void deserialize(Input dataInput, OptionsBuilder builder, int version) throws IOException {
      // The version argument is ignored, so every stored version is read as two booleans in this
      // order.
      builder.enabled(dataInput.readBoolean()).visible(dataInput.readBoolean());
    }
  }

  public static final class OptionsBuilder extends Builder<ToggleOptions> {
    private boolean enabledFlag;
    private boolean visibleFlag;

    static boolean getVisible(OptionsBuilder builder) {
      return builder.visibleFlag;
    }

    static boolean getEnabled(OptionsBuilder builder) {
      return builder.enabledFlag;
    }

    @Override
    protected ToggleOptions createInstance() {
      return new ToggleOptions(this);
    }

    public OptionsBuilder visible(boolean value) {
      this.visibleFlag = value;
      return this;
    }

    public OptionsBuilder enabled(boolean value) {
      this.enabledFlag = value;
      return this;
    }
  }

  private ToggleOptions(OptionsBuilder builder) {
    this.enabled = OptionsBuilder.getEnabled(builder);
    this.visible = OptionsBuilder.getVisible(builder);
  }

  @Override
  public boolean equals(Object obj) {
    boolean z = true;
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ToggleOptions toggleOptions = (ToggleOptions) obj;
    // Both flags must match. For example, enabled true with visible false passes the first check
    // and fails the second against enabled true with visible true.
    if (this.enabled != toggleOptions.enabled) {
      z = false;
    } else if (this.visible != toggleOptions.visible) {
      z = false;
    }
    return z;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the two fields that equals compares, so equal options give equal hashes.
    return ObjectUtils.hash(this.enabled, this.visible);
  }
}
