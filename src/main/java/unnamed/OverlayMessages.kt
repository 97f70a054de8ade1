/*
 * Adds StreamPlayer extensions that build in-app messages with medium duration and an empty scribe
 * element, then pass each one to showInAppMessage.
 */
package unnamed

import android.content.Context

fun StreamPlayer.sendStartTime(ctx: Context, startMs: Long) {
  // startMs is formatted as a scheduled time and substituted into the start-time format string to
  // form the message text.
  val startsAt = ctx.getString(
    ReplayFormatStrings.startTimeFormat,
    ScheduledTimeFormatter.formatScheduledAt(ctx.resources, startMs)
  )

  val inAppMessageData = SystemInAppMessageData.Builder().apply {
    this.setText(startsAt)
    setDuration(Timeout.Medium)
    setScribeElement("")
    setIconIdentifier(32)
  }.build()

  showInAppMessage(inAppMessageData)
}

fun StreamPlayer.sendNotice() {
  val inAppMessageData = SystemInAppMessageData.Builder().apply {
    this.setTextRes(ReplayFormatStrings.noticeMessage)
    setDuration(Timeout.Medium)
    setScribeElement("")
    setIconIdentifier(31)
  }.build()

  showInAppMessage(inAppMessageData)
}
