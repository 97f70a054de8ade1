package unnamed;

public interface SubtypeRegistry {

	/**
	 * NavigationItem and ItemDetails both read and write their ref or target through this one
	 * table, so every concrete type stored there needs an entry with its serializer.
	 */
	Serializer2<SubtypeRegistry> subtypeBuilders = DisplayTypeSerializer.of(
		new RegistryEntryFactory<>(ItemIdentity.class, new ItemIdentity.ItemSerializer()),
		new RegistryEntryFactory<>(LinkedReference.class, new LinkedReference.EntrySerializer()),
		new RegistryEntryFactory<>(KeyedItem2.class, new KeyedItem2.KeyedItemSerializer()),
		new RegistryEntryFactory<>(NestedReference.class, new NestedReference.EntrySerializer()),
		new RegistryEntryFactory<>(ExternalReference.class, new ExternalReference.EntrySerializer()),
		new RegistryEntryFactory<>(InternalReference.class, new InternalReference.EntrySerializer()),
		new RegistryEntryFactory<>(TimedSnapshot.class, new TimedSnapshot.Serializer()),
		new RegistryEntryFactory<>(CompositeReference.class, new CompositeReference.EntrySerializer())
	);
}
