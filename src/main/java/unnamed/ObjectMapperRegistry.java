package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects per-class decoders and builds an ObjectMapper from copies of its maps, so later binds
 * do not change a mapper that was already built.
 */
public final class ObjectMapperRegistry implements TypedBinder {
    public static final int DEFAULT_FLAG = 0;
    private static final mpq<Object> defaultDecoder = DefaultEncoders.INSTANCE;

    private final Map<Class<?>, mpq<?>> decoders = new HashMap<>();
    private final Map<Class<?>, ObjectDecoder<?>> serializers = new HashMap<>();
    private final mpq<Object> fallback = defaultDecoder;

    @Override
    public final TypedBinder bind(final Class clazz, final mpq encoder) {
        decoders.put(clazz, encoder);
        // Binding a decoder drops any serializer entry for the same class, so each class keeps
        // only one kind of entry.
        serializers.remove(clazz);
        return this;
    }

    public final ObjectMapper build() {
        // Each build copies both maps, so one registry can build several independent mappers.
        return new ObjectMapper(
            new HashMap<>(this.decoders),
            new HashMap<>(this.serializers),
            this.fallback);
    }
}
