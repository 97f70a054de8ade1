/*
 * Collects encoders for each class and builds a SerializerRegistry from copies of its maps plus a
 * fixed fallback encoder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SerializerRegistryBuilder implements TypedBinder {
   private final Map<Class<?>, ObjectEncoder<?>> serializers = new HashMap<>();
   private final Map<Class<?>, ValueSerializer<?>> factories = new HashMap<>();
   private final ObjectEncoder<Object> defaultSerializer;
   public static final int NO_OPTIONS = 0;
   private static final ObjectEncoder<Object> DEFAULT_ENCODER = FallbackEncoder.INSTANCE;

   public SerializerRegistryBuilder() {
      this.defaultSerializer = DEFAULT_ENCODER;
   }

   @Override
   public final TypedBinder bind(Class type, ObjectEncoder encoder) {
      this.serializers.put(type, encoder);
      // A type lives in at most one map; binding the same type again replaces the earlier encoder.
      this.factories.remove(type);
      return this;
   }

   public final SerializerRegistry build() {
      // The copies let the builder keep binding without changing registries it has already built.
      return new SerializerRegistry(new HashMap<>(this.serializers), new HashMap<>(this.factories), this.defaultSerializer);
   }
}
