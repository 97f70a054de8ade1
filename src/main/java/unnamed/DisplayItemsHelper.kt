package unnamed

import kotlin.math.min

internal object DisplayItemsHelper {

    /**
     * Any Setting subtype not listed here throws IllegalArgumentException.
     */
    @JvmStatic
    val settingConverter: (Setting) -> SettingViewModel = { setting ->
        when (setting) {
            is SwitchSetting -> SwitchViewModel(setting)
            is LinkSetting -> LinkViewModel(setting)
            is ButtonSetting -> ButtonViewModel(setting)
            is ItemListPayload -> ItemListViewModel(setting)
            is SettingsPayload ->  SettingsViewModel(setting)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * numItems must be within 0..displayItems.size, or subList throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun <T, K> mapFirstN(
        displayItems: List<T>,
        converter: (T) -> K,
        numItems: Int
    ): List<K> = displayItems.subList(0, numItems).map(converter)


    /**
     * Limits how many items from displayItems we show
     * based on the settings from [showMore].
     *
     * If showMore is set, at most its limit of items is shown,
     * followed by a "show more" row when items were hidden;
     * otherwise we show all the items.
     */
    @JvmStatic
    fun <T, K> mapWithShowMore(
        displayItems: List<T>,
        showMore: ShowMoreInfo?,
        converter: (T) -> K,
        showMoreDisplayItemCreator: (ShowMoreInfo) -> K
    ): List<K> {

        // Capping at the list size keeps subList in range. For example, a limit of 5 with 3 items
        // shows 3. Null means no limit.
        val numItemsToShow: Int? = showMore?.let {
            min(it.limit, displayItems.size)
        }

        val firstItems =
            mapFirstN(
                displayItems,
                converter,
                numItemsToShow ?: displayItems.size
            )

        // For example, a limit of 3 with 5 items gives 3 mapped items plus one "show more" row. A
        // limit at or above the size adds no row.
        return if (showMore != null && showMore.limit < displayItems.size) {
            // We're hiding some items, show the "show more" button
            firstItems + showMoreDisplayItemCreator(showMore)
        } else firstItems
    }

}
