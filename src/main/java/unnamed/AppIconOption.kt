package unnamed

/**
 * Four option kinds. Only the two icon kinds implement AppIconInfo, so Section and Description
 * rows carry resource ids only.
 */
sealed class AppIconOption {

    /**
     * Data-class equality includes isSelected, so a selection change yields an unequal value.
     */
    data class PermanentIcon(
        override val appIconId: Int,
        override val appIconName: String,
        val appIconActivityName: String,
        override val contentDescriptionResId: Int,
        override val isSelected: Boolean,
        override val iconResourceId: Int
    ) : AppIconOption(), AppIconInfo

    /**
     * Same as PermanentIcon, plus an end time in milliseconds.
     */
    data class SeasonalIcon(
        override val appIconId: Int,
        override val appIconName: String,
        val appIconActivityName: String,
        override val contentDescriptionResId: Int,
        override val isSelected: Boolean,
        override val iconResourceId: Int,
        val validUntilMillis: Long
    ) : AppIconOption(), AppIconInfo

    data class Section(val sectionTitleResId: Int, val sectionSubTitleResId: Int) : AppIconOption()
    data class Description(val descriptionResId: Int) : AppIconOption()

    /**
     * AppIconInfo
     * Common properties of all AppIcons
     * @property appIconId         The id of the icon
     * @property appIconName       The name of the icon
     * @property contentDescriptionResId The content description resource id
     * @property isSelected        The selectedState of the widget
     * @property iconResourceId    The resource Id for the icon
     */
    interface AppIconInfo {
        val appIconId: Int
        val appIconName: String
        val contentDescriptionResId: Int
        val isSelected: Boolean
        val iconResourceId: Int
    }

}
