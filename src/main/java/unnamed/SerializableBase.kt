package unnamed

/**
 * Destinations are written and read through the shared base serializer below.
 */
interface SerializableBase {
    val name: ClickDestination?

    companion object {
        // JvmField exposes this as a plain static field to Java callers.
        @JvmField
        val baseSerializer: Serializer2<SerializableBase> = SerializationUtils.getBaseClassSerializer(
            RegistryEntryFactory.create<SerializableBase, BrowserDestination, BrowserDestination.Serializer>(
                BrowserDestination::class.java,
                BrowserDestination.Serializer.INSTANCE
            ),
            RegistryEntryFactory.create<SerializableBase, BrowserWithDockedMediaDestination, BrowserWithDockedMediaDestination.Serializer>(
                BrowserWithDockedMediaDestination::class.java, BrowserWithDockedMediaDestination.Serializer.INSTANCE
            ),
            RegistryEntryFactory.create<SerializableBase, AppStoreWithDockedMediaDestination, AppStoreWithDockedMediaDestination.Serializer>(
                AppStoreWithDockedMediaDestination::class.java,
                AppStoreWithDockedMediaDestination.Serializer.INSTANCE
            ),
            RegistryEntryFactory.create<SerializableBase, AppStoreDestination, AppStoreDestination.Serializer>(
                AppStoreDestination::class.java,
                AppStoreDestination.Serializer.INSTANCE
            ),
            RegistryEntryFactory.create<SerializableBase, TweetComposerDestination, TweetComposerDestination.Serializer>(
                TweetComposerDestination::class.java,
                TweetComposerDestination.Serializer.INSTANCE
            ),
            RegistryEntryFactory.create<SerializableBase, PlayableDestination, PlayableDestination.Serializer>(
                PlayableDestination::class.java,
                PlayableDestination.Serializer.INSTANCE
            )
        )
    }
}
