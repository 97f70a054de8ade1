/*
 * Declares push filtering. The default helpers never match a dismissed push, and a time of 0
 * matches any timestamp.
 */
package unnamed

interface PushTargetFilter {

  fun filterPushes(activePush: NotificationInfo, pushes: List<NotificationInfo>)

  fun matchesTarget(activePush: NotificationInfo, targetId: String): Boolean {
    return !activePush.isDismissed && targetId == activePush.target
  }

  fun isBeforeTime(activePush: NotificationInfo, time: Long): Boolean {
    return !activePush.isDismissed && (activePush.timestamp < time || time == 0L)
  }
}
