/*
 * Derives toggle avatar attributes from a room user's NFT-avatar flag.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

val RoomUserItem.userAvatarAttributes: ToggleSetting
    get() = ToggleSetting(this.userHasNFTAvatar)
