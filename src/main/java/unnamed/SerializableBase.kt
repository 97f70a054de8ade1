/*
 * Marks destinations that expose an optional ClickDestination name and share one polymorphic
 * serializer. baseSerializer is built from six registry entries, each pairing a concrete
 * destination class with its own serializer. SERIALIZER points at that same instance, so both
 * fields behave the same.
 */
package unnamed

interface SerializableBase {
    val name: ClickDestination?

    companion object {
        // A class implementing SerializableBase but missing from this list has no entry here;
        // adding a destination means adding a RegistryEntryFactory.create line with its class and
        // serializer.
        @JvmField
        val baseSerializer: Serializer2<SerializableBase> = DisplayTypeSerializer.getBaseClassSerializer(
            RegistryEntryFactory.create<SerializableBase, BrowserDestination, BrowserDestination.Serializer>(
                BrowserDestination::class.java,
                BrowserDestination.Serializer
            ),
            RegistryEntryFactory.create<SerializableBase, BrowserWithDockedMediaDestination, BrowserWithDockedMediaDestination.Serializer>(
                BrowserWithDockedMediaDestination::class.java, BrowserWithDockedMediaDestination.Serializer
            ),
            RegistryEntryFactory.create<SerializableBase, AppStoreWithDockedMediaDestination, AppStoreWithDockedMediaDestination.AppStoreWithDockedMediaDestinationSerializer>(
                AppStoreWithDockedMediaDestination::class.java,
                AppStoreWithDockedMediaDestination.AppStoreWithDockedMediaDestinationSerializer
            ),
            RegistryEntryFactory.create<SerializableBase, AppStoreDestination, AppStoreDestination.AppStoreDestinationSerializer>(
                AppStoreDestination::class.java,
                AppStoreDestination.AppStoreDestinationSerializer
            ),
            RegistryEntryFactory.create<SerializableBase, TweetComposerDestination, TweetComposerDestination.DestinationSerializer>(
                TweetComposerDestination::class.java,
                TweetComposerDestination.DestinationSerializer
            ),
            RegistryEntryFactory.create<SerializableBase, PlayableDestination, PlayableDestination.Serializer>(
                PlayableDestination::class.java,
                PlayableDestination.Serializer
            )
        )

        /** [baseSerializer] under the name that some callers use. */
        @JvmField
        val SERIALIZER: Serializer2<SerializableBase> = baseSerializer
    }
}
