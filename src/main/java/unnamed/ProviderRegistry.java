/*
 * Serializer for the interface's two subtypes, PrimaryProvider and SecondaryProvider, each handled
 * by its own nested serializer.
 */
package unnamed;

public interface ProviderRegistry {
    public static final Serializer2<ProviderRegistry> PROVIDERS = DisplayTypeSerializer.forSubtypes(new RegistryEntryFactory<>(PrimaryProvider.class, new PrimaryProvider.Serializer()), new RegistryEntryFactory<>(SecondaryProvider.class, new SecondaryProvider.Serializer()));
}
