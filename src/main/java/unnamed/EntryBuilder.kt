/*
 * Turns the permanent and seasonal icon alias enums into sidebar entries and into one set of all
 * their activity names. Each entry takes its id, name, string and drawable from lookup maps keyed
 * by the alias's icon, and getValue throws if an icon has no entry in a map. Seasonal entries also
 * read start and end times, stored in seconds under keys from SeasonalIconDates, from the given
 * ContentStateHolder.
 */
package unnamed

import java.util.concurrent.TimeUnit

object EntryBuilder {

    /**
     * Get activity names of all icons.
     */
    fun names(): Set<String> =
            PermanentIconAlias.values().mapTo(LinkedHashSet<String>()) { it.activityName } +
            AppIconAlias.values().mapTo(LinkedHashSet<String>()) { it.activityName }

    /**
     * Get entries for permanent icons.
     */
    fun permanentEntries(): Set<SidebarItem> =
            PermanentIconAlias.values().map { it.buildEntry() }.toSet()

    /**
     * Get entries for seasonal icons.
     */
    fun seasonalEntries(provider: ContentStateHolder): Set<SidebarItem> =
            AppIconAlias.values().mapNotNull { it.buildEntry(provider) }.toSet()

    private fun PermanentIconAlias.buildEntry(): SidebarItem.PermanentItem =
            SidebarItem.PermanentItem(
                    appIcon.id(),
                    SeasonalIconMapper.getSeasonalIconName(appIcon),
                    activityName,
                    AppIconStrings.appIconResources.getValue(appIcon),
                    AppIconDrawables.iconResourceMap.getValue(appIcon)
            )

    /**
     * An alias whose iconName is null yields null here and is dropped by mapNotNull in
     * seasonalEntries.
     */
    private fun AppIconAlias.buildEntry(provider: ContentStateHolder): SidebarItem.SeasonalItem? =
        iconName?.let { appIcon ->
            SidebarItem.SeasonalItem(
                appIcon.id(),
                SeasonalIconMapper.getSeasonalIconName(appIcon),
                activityName,
                AppIconStrings.appIconResources.getValue(appIcon),
                SeasonalIconDates.startDates.getValue(appIcon).parseSecondsToMillis(provider),
                SeasonalIconDates.endDates.getValue(appIcon).parseSecondsToMillis(provider),
                AppIconDrawables.iconResourceMap.getValue(appIcon)
            )
        }

    /**
     * The receiver string is the lookup key and a missing key reads as 0, so 90 stored seconds
     * become 90000 ms and an absent date becomes 0 ms.
     */
    private fun String.parseSecondsToMillis(provider: ContentStateHolder) =
            TimeUnit.SECONDS.toMillis(
                    provider.getLong(this, 0)
            )
}
