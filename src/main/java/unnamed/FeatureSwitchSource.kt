/*
 * Exposes switch keys and switch entries through default methods that delegate to EntryBuilder,
 * either from its own entries or from a given ContentStateHolder.
 */
package unnamed

interface FeatureSwitchSource {

    fun getSwitchKeys(): Set<String> = EntryBuilder.getNames()

    fun getSwitches(): Set<SidebarItem> = EntryBuilder.getEntries()

    fun getSwitchesFor(featureSwitches: ContentStateHolder): Set<SidebarItem> = EntryBuilder.getEntriesFromProvider(
        featureSwitches
    )
}
