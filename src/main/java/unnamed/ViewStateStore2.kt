/*
 * An ItemStore specialised to RoomInviteItem, adding no members of its own.
 */
package unnamed

class ViewStateStore2 : ItemStore<RoomInviteItem>()
