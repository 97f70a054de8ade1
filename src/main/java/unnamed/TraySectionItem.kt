/*
 * A tray section entry whose sticker id is "section_" followed by the title.
 */
package unnamed

class TraySectionItem(val title: String, val isFromSearch: Boolean = false, var isExpanded: Boolean = false) : FleetSticker("section_$title", FleetSticker2.create(), null)
