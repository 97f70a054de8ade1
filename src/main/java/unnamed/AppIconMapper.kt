/*
 * Turns a StateStore's enabled sidebar items into the flat option list for the app icon settings
 * screen. A description row comes first. Then the items follow, grouped by their runtime class,
 * and only the seasonal group gets a section header. An item is marked selected when its id
 * matches the store's current state, or its default state when there is no current state.
 */
package unnamed

import kotlin.reflect.KClass

fun StateStore.toState(): AppIconSettingsViewState = buildState(this)

private fun buildState(store: StateStore): AppIconSettingsViewState {
    // Falls back to defaultState only when state is null, so the id used for selection is never
    // null.
    val currentAppIconId = (store.state ?: store.defaultState).id

    // mutableMapOf keeps insertion order, so groups appear in the order their class is first seen.
    // For example, [Seasonal A, Permanent B, Seasonal C] yields a seasonal group [A, C] followed
    // by a permanent group [B].
    val itemsByType = mutableMapOf<KClass<out SidebarItem>, MutableList<AppIconOption>>()
    val mappedItems = store.states
        .filter(SidebarItem::isEnabled)

    mappedItems.forEach { sidebarItem ->
        itemsByType
            .getOrPut(sidebarItem::class) { mutableListOf() }
            .add(
            when (sidebarItem) {
                is SidebarItem.PermanentItem -> sidebarItem.toAppIconItem(currentAppIconId)
                is SidebarItem.SeasonalItem -> sidebarItem.toCustomIconItem(currentAppIconId)
            })
    }

    val items = mutableListOf<AppIconOption>(AppIconOption.Description(AppIconStrings.DESCRIPTION_RES_ID))
    // A group whose class maps to no header, such as the permanent one, is added without a header
    // row.
    itemsByType.forEach { (type, icons) ->
        type.toSectionHeaderItem()?.let { items.add(it) }
        items.addAll(icons)
    }

    return AppIconSettingsViewState(items)
}

private fun SidebarItem.PermanentItem.toAppIconItem(currentAppIconId: Int) =
    AppIconOption.PermanentIcon(
        id = this.id,
        name = this.name,
        activityName = this.activityName,
        iconContentDescriptionResId = this.contentDescriptionResId,
        isSelected = this.id == currentAppIconId,
        iconResourceId = this.iconResourceId
    )

private fun SidebarItem.SeasonalItem.toCustomIconItem(currentAppIconId: Int) =
    AppIconOption.SeasonalIcon(
        id = this.id,
        name = this.name,
        activityName = this.activityName,
        iconContentDescriptionResId = this.contentDescriptionResId,
        isSelected = this.id == currentAppIconId,
        iconResourceId = this.iconResourceId,
        endDate = this.endDateMillis
    )

private fun KClass<out SidebarItem>.toSectionHeaderItem(): AppIconOption? =
    when (this) {
        // Compares class identity, so only SeasonalItem gets the title and subtitle header.
        SidebarItem.SeasonalItem::class -> AppIconOption.Section(
            AppIconStrings.SECTION_TITLE_RES_ID,
            AppIconStrings.SECTION_SUBTITLE_RES_ID
        )
        else -> null
    }
