/*
 * Immutable value for one customizable tab: key, two icons, name and content-description string
 * resources, position and navigation mode.
 */
package unnamed

import com.twitter.core.ui.styles.icons.implementation.Icon

data class TabCustomizationItem(
    val key: TabKey,
    val iconStroke: Icon,
    val icon: Icon,
    val nameTabStringRes: Int,
    val position: Int,
    val surface: NavigationMode,
    val contentDescriptionTabStringRes: Int
)
