package unnamed;

/**
 * One subtype of a base class with the serializer of that subtype: a serializer of the base class
 * ({@link DisplayTypeSerializer#of}) writes the entry's place in its list before the object, so entries keep
 * their order, and an empty entry keeps the place of a subtype that is gone.
 */
public final class RegistryEntryFactory<B, S extends B, Z extends Serializer2<S>> {
    final Class<S> type;
    final Z serializer;

    public RegistryEntryFactory(Class<S> type, Z serializer) {
        this.type = type;
        this.serializer = serializer;
    }

    public static <B, S extends B, Z extends Serializer2<S>> RegistryEntryFactory<B, S, Z> create(Class<S> type, Z serializer) {
        return new RegistryEntryFactory<>(type, serializer);
    }

    public static <B, S extends B, Z extends Serializer2<S>> RegistryEntryFactory<B, S, Z> entry(Class<S> type, Z serializer) {
        return create(type, serializer);
    }

    public static <B> RegistryEntryFactory<B, B, Serializer2<B>> emptyEntry() {
        return new RegistryEntryFactory<>(null, null);
    }
}
