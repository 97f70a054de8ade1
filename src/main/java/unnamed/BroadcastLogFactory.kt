/*
 * Creates a Logger3 whose FileLogger config points at a broadcast_logs folder inside the app's
 * private files directory.
 */
package unnamed

import android.content.Context

import java.io.File

object BroadcastLogFactory {

  fun createBroadcastLogger(context: Context): Logger3 {
    return Logger3(
      FileLogger.Config(
        "RoomController " + Clock3.now(),
        "broadcast_log",
        ".txt",
        context.filesDir.absolutePath + File.separator + "broadcast_logs",
        true
      )
    )
  }
}
