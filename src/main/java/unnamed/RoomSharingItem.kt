/*
 * Marker9 value holding a position and a shown flag, defaulting to 0 and false.
 */
package unnamed

data class RoomSharingItem(public val currentPosition: Int = 0, public val isShown: Boolean = false) : Marker9
