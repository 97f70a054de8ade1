/*
 * Immutable request key made of a string key, a request type and an enabled flag, created only
 * through its Builder and stored by SERIALIZER. Two keys are equal only when all three fields
 * match and both objects have the same runtime class, and hashCode mixes the same three fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public class ServiceRequestKey {
  public final String key;
  public final RequestType type;
  public final boolean enabled;

  private ServiceRequestKey(Builder builder) {
    key = Preconditions2.checkNotNull(builder.key);
    type = builder.type;
    enabled = builder.enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison, unlike instanceof, treats any subclass instance as unequal.
    if (o == null || this.getClass() != o.getClass()) {
      return false;
    }

    ServiceRequestKey key1 = (ServiceRequestKey) o;
    return Objects.equals(this.key, key1.key) &&
      Objects.equals(this.type, key1.type) &&
      this.enabled == key1.enabled;
  }

  @Override
  public int hashCode() {
    // Objects.hash boxes enabled and covers the same fields that equals compares, so equal keys
    // hash alike.
    return Objects.hash(key, type, enabled);
  }

  public static final class Builder extends ObjectBuilder<ServiceRequestKey> {
    private String key;
    private RequestType type;
    /**
     * Left unset, enabled stays false and type stays null.
     */
    private boolean enabled;

    @Override
    protected ServiceRequestKey createInstance() {
      return new ServiceRequestKey(this);
    }

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setType(RequestType type) {
      this.type = type;
      return this;
    }

    public Builder setKey(String key) {
      this.key = key;
      return this;
    }
  }

  private final static class KeySerializer extends SerializerBase<ServiceRequestKey, Builder> {
    @Override
    protected ServiceRequestKey.Builder createBuilder() {
      return new ServiceRequestKey.Builder();
    }

    @Override
    protected void writeFields(ObjectOutput2 output, ServiceRequestKey value)
      throws IOException {
      // The write order of key, type and then flag must stay in step with readFields.
      output.writeString(value.key)
        .write(value.type, RequestType.SERIALIZER)
        .writeBoolean(value.enabled);
    }

    @Override
    protected void readFields(ObjectInput2 input, ServiceRequestKey.Builder builder, int version)
      throws IOException, ClassNotFoundException {
      // Reads back in the same order writeFields uses. The version argument is not consulted.
      builder.setKey(input.readNotNullString())
        .setType(input.read(RequestType.SERIALIZER))
        .setEnabled(input.readBoolean());
    }
  }

  /**
   * Singleton serializer instance.
   */
  public static final Serializer2<ServiceRequestKey> SERIALIZER = new KeySerializer();
}
