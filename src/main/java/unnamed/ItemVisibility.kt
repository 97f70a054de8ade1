/*
 * Decides whether a MediaItem counts as visible from its numeric type code.
 */
package unnamed

object ItemVisibility {
    /**
     * Computed once, on the first type-5 check.
     */
    private val featureEnabled: Boolean by lazy { VisibilityConfig().isEnabled() }

    @JvmStatic
    fun isVisibleItem(item: MediaItem): Boolean {
        return when (item.type) {
            1 -> true
            2 -> true
            3 -> true
            // Type 2 is visible here but not in isVisibleWithMetadata.
            5 -> featureEnabled
            else -> false
        }
    }

    @JvmStatic
    fun isVisibleWithMetadata(item: MediaItem, metadata: MetadataSnapshot): Boolean {
        return when (item.type) {
            1 -> {
                true
            }
            3 -> {
                val id = item.mediaKey?.id
                // False when entries is null or no entry's idString equals the media key id.
                metadata.entries?.find { it.idString == id }?.hasMediaEntities() ?: false
            }
            5 -> {
                featureEnabled
            }
            else -> {
                false
            }
        }
    }
}
