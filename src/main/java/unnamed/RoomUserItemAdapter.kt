/*
 * Behavior value holder typed to RoomUserItem, with no added members.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

class RoomUserItemAdapter : BehaviorValue<RoomUserItem>()
