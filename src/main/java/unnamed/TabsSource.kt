/*
 * Builds the default tab metadata: a composite of a community entry and a members entry, in that
 * order.
 */
package unnamed

interface TabsSource {
    object DefaultTabs {
        @JvmStatic
        fun createTabs(source: TabsSource): ReactionMetadataHolder {
            return ReactionMetadataHolder.Composite(
                listOf<BceMetadata>(
                    BceMetadata("community"), BceMetadata("members")
                )
            )
        }
    }
}
