/*
 * View state for a sticker tray section: its title and expansion flags.
 */
package unnamed

data class FleetStickerTraySectionViewState(
    val sectionTitle: String,
    val isExpandable: Boolean,
    val isExpanded: Boolean
) : ViewState2
