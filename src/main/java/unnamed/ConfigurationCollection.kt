/*
 * Holds active and inactive emoji reactions in two ordered lists and builds a single lookup map
 * over both on first use. The map and its count are computed lazily, once per instance, so they
 * reflect the lists as given at construction. fromIds builds an instance from raw ids, dropping
 * ids that yield no asset.
 */
package unnamed

/**
 * A list of active and inactive reactions.
 */
data class ConfigurationCollection(
    val activeReactions: List<EmojiAsset>,
    val inactiveReactions: List<EmojiAsset>
) {
    /** All reactions, keyed by [EmojiAsset.key] */
    val reactionMap: Map<String, EmojiAsset>
        get() = reactionLazyMap

    /** The number of entries in [reactionMap] */
    val reactionCount: Int
        get() = reactionLazyCount

    /** Lazily created reaction map */
    private val reactionLazyMap by lazy {
        val reactions = activeReactions.plus(inactiveReactions)
        // associateBy keeps the last entry for a repeated key, so an inactive reaction overrides
        // an active one with the same key.
        reactions.associateBy { it.key }
    }
    /**
     * Counts distinct keys: one active and one inactive asset sharing a key give a count of 1.
     */
    private val reactionLazyCount by lazy { reactionMap.size }

    companion object {
        /**
         * Ids for which EmojiAsset.create returns null are silently skipped; list order is
         * preserved.
         */
        fun fromIds(active: List<String>, inactive: List<String>): ConfigurationCollection {
            val activeAssets = ArrayList<EmojiAsset>()
            active.forEach { id ->
                EmojiAsset.create(id, true)?.let { activeAssets.add(it) }
            }

            val inactiveAssets = ArrayList<EmojiAsset>()
            inactive.forEach { id ->
                EmojiAsset.create(id, false)?.let { inactiveAssets.add(it) }
            }

            return ConfigurationCollection(activeAssets, inactiveAssets)
        }
    }
}
