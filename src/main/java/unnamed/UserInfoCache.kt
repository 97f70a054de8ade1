/*
 * Keeps one merged user record per id, filled from broadcast, room, guest and chat control events.
 * Each event handler maps its fields into a HydraUserInfo and passes it to upsert. For a new id,
 * upsert stores the record as it is; otherwise it merges it into the stored record, where empty
 * strings and a zero index leave the old values. Events with a null id are dropped, and getUser
 * reads the result.
 */
package unnamed

import tv.periscope.model.chat.Message

open class UserInfoCache {
  class HydraUserInfo
  constructor(
    val userId: String,
    val username: String,
    val profileImageUrl: String,
    val participantIndex: Long
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HydraUserInfo) return false

      if (userId != other.userId) return false
      if (username != other.username) return false
      if (profileImageUrl != other.profileImageUrl) return false
      if (participantIndex != other.participantIndex) return false

      return true
    }

    override fun hashCode(): Int {
      var result = userId.hashCode()
      result = 31 * result + username.hashCode()
      result = 31 * result + profileImageUrl.hashCode()
      result = 31 * result + participantIndex.hashCode()
      return result
    }

    override fun toString(): String {
      return "HydraUserInfo(userId=$userId, username=$username, profileImageUrl=$profileImageUrl, participantIndex=$participantIndex)"
    }
  }

  /**
   * Insertion-ordered; replacing the value for an existing id keeps that id's original position.
   */
  private val users = LinkedHashMap<String, HydraUserInfo>()

  // Takes the new index when both are positive or no old index is set, else keeps the old one.
  private fun chooseIndex(
    oldIndex: Long,
    newIndex: Long
  ) = if ((oldIndex > 0 && newIndex > 0) || oldIndex == 0L) {
    // Example: old 0, new 5 gives 5; old 3, new 7 gives 7; old 3, new 0 gives 3; old -2, new 4
    // gives -2.
    newIndex
  } else {
    oldIndex
  }

  private fun chooseUrl(
    oldUrl: String,
    newUrl: String
  ) = if (newUrl.isEmpty()) oldUrl else newUrl

  private fun chooseUserName(
    oldUserName: String,
    newUserName: String
  ) = if (newUserName.isEmpty()) oldUserName else newUserName

  private fun upsert(userInfo: HydraUserInfo) {
    val existing = users[userInfo.userId]
    if (existing == null) {
      users[userInfo.userId] = userInfo
    } else {
      // The stored userId is kept; name and URL fall back to the old value when the new one is
      // empty.
      users[userInfo.userId] = HydraUserInfo(
          existing.userId, chooseUserName(existing.username, userInfo.username),
          chooseUrl(existing.profileImageUrl,
              userInfo.profileImageUrl), chooseIndex(
          existing.participantIndex,
          userInfo.participantIndex)
      )
    }
  }

  /**
   * Returns null for an id that no handler has stored.
   */
  fun getUser(userId: String): HydraUserInfo? {
    return users[userId]
  }

  fun onBroadcast(broadcast: Broadcast) {
    val userId = broadcast.replayUrl ?: return
    // Keys by replayUrl and passes avatarUrl and title as the name and URL fields; index 0 never
    // replaces a nonzero index.
    upsert(HydraUserInfo(userId, broadcast.avatarUrl ?: "", broadcast.title ?: "", 0))
  }

  fun onUserCache(
    userCache: ParticipantManager,
    callerSession: CallerSession?
  ) {
    val userId = userCache.roomId ?: return
    upsert(
        HydraUserInfo(
            userId,
            userCache.currentUserId ?: "",
            userCache.profileUrl ?: "",
            callerSession?.participantIndex ?: 0
        )
    )
  }

  open fun onGuestAdded(guestAddedEvent: GuestAddedEvent) {
    upsert(
      HydraUserInfo(
        guestAddedEvent.guest.userId,
        guestAddedEvent.guest.userName,
        guestAddedEvent.guest.profileUrl,
        guestAddedEvent.guest.participantIndex
      )
    )
  }

  fun onGuestSession(guestSession: GuestSession) {
    val userId = guestSession.guestUserId ?: return
    upsert(
        HydraUserInfo(
            userId,
            guestSession.guestUsername ?: "",
            guestSession.guestAvatarUrl ?: "",
            guestSession.guestParticipantIndex ?: 0
        )
    )
  }

  fun onControlMessage(controlMessage: Message) {
    val userId = controlMessage.sessionId
    // An empty session id skips the upsert, but the badges below are still processed.
    if (userId != null && userId.isNotEmpty()) {
      upsert(
          HydraUserInfo(
              userId, controlMessage.userId
                  ?: "", controlMessage.source ?: "", controlMessage.offset
                  ?: 0
          )
      )
    }
    // Each badge is handled as a guest session; the mapped list is discarded.
    controlMessage.badges?.map {
      onGuestSession(it)
    }
  }

  companion object
}
