package unnamed;

public interface SubtypeRegistry {

	/**
	 * NavigationItem and ItemDetails both read and write their ref or target through this one
	 * table, so every concrete type stored there needs an entry with its serializer; the
	 * subtypes that no file holds keep their places as empty entries.
	 */
	Serializer2<SubtypeRegistry> subtypeBuilders = DisplayTypeSerializer.of(
		new RegistryEntryFactory<>(ItemIdentity.class, new ItemIdentity.ItemSerializer()),
		RegistryEntryFactory.emptyEntry() /* LinkedReference: held by no file */,
		new RegistryEntryFactory<>(KeyedItem2.class, new KeyedItem2.KeyedItemSerializer()),
		RegistryEntryFactory.emptyEntry() /* NestedReference: held by no file */,
		RegistryEntryFactory.emptyEntry() /* ExternalReference: held by no file */,
		RegistryEntryFactory.emptyEntry() /* InternalReference: held by no file */,
		new RegistryEntryFactory<>(TimedSnapshot.class, new TimedSnapshot.Serializer()),
		RegistryEntryFactory.emptyEntry() /* CompositeReference: held by no file */
	);
}
