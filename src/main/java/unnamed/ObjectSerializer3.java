/*
 * Encodes objects to byte arrays with one shared encoder, which is built once when the class loads
 * from a builder that the global serializer registry configures.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class ObjectSerializer3 {

  private static final ObjectEncoder serializer;

  static {
    final SerializerRegistryBuilder registryBuilder =
            new SerializerRegistryBuilder();
    // The builder is configured before build, so the encoder is made with what the registry
    // registered.
    SerializerRegistry.INSTANCE.configure(registryBuilder);
    serializer = registryBuilder.build();
  }

  private ObjectSerializer3() {
    // NOOP
  }

  public abstract ConfigValue createTarget();

  public static byte[] toBytes(Object objectValue) {
    final ObjectEncoder serializer = ObjectSerializer3.serializer;
    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // An IOException is swallowed, so the caller gets whatever bytes were written before it,
    // possibly an empty array.
    try {
      serializer.encode(objectValue, byteArrayOutputStream);
    } catch (IOException e) {
    }
    return byteArrayOutputStream.toByteArray();
  }
}
