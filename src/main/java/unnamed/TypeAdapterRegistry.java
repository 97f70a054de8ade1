/*
 * Interface holding one serializer constant, built by DisplayTypeSerializer from entries for
 * RegistryVariant and TopicPageNavBar.
 */
package unnamed;

public interface TypeAdapterRegistry {
	Serializer2<TypeAdapterRegistry> ADAPTERS = DisplayTypeSerializer.create(
		new RegistryEntryFactory<>(RegistryVariant.class, new RegistryVariant.Serializer()),
		new RegistryEntryFactory<>(TopicPageNavBar.class, new TopicPageNavBar.Serializer())
	);
}
