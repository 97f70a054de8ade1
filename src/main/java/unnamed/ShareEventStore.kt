/*
 * Persists a single list of share events in user preferences under one key, serialized with a list
 * serializer. Saving writes and commits the list, clearing removes the key, and loading reads the
 * list back, returning an empty list when nothing is stored.
 */
package unnamed

class ShareEventStore(
    userPreferences: Preferences
) : BaseDataStore<ConstantFunction, List<ShareEvent3>>(), ListDataSource<ConstantFunction, List<ShareEvent3>> {
    private val userPreferences: Preferences = userPreferences

    override fun close() {
        EmptyWriter.writeTo(this)
    }

    protected override fun saveShareEvents(objects: Iterable<List<ShareEvent3>>, item: Boolean) {
        // Exactly one list is accepted; zero or several lists throw before preferences are edited.
        if (IterablesUtil.size(objects) != 1) {
            throw IllegalArgumentException("Unexpected number of ShareEvent set objects!")
        }

        val editor = userPreferences.edit()
        val first = IterablesUtil.firstOrNull(objects)
        editor.put(
            "user_share_sheet_carousel_activity",
            first,
            CollectionSerializers.listSerializer(ShareEvent3.EventSerializer)
        )
        editor.commit()
    }

    override fun clearShareEvents(descriptor: ConstantFunction, param: Boolean) {
        val editor = userPreferences.edit()
        editor.remove("user_share_sheet_carousel_activity")
        editor.commit()
    }

    fun loadShareEvents(args: ConstantFunction): List<ShareEvent3> {
        // A missing or unreadable entry that yields null becomes an empty list, so callers never
        // receive null.
        return userPreferences.get(
            "user_share_sheet_carousel_activity",
            CollectionSerializers.listSerializer(ShareEvent3.EventSerializer)
        ) ?: emptyList()
    }

    companion object {
    }
}
