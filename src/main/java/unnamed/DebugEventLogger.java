/*
 * When enabled is set, builds a LoggedEvent from the arguments, runs it through a new Gson's r
 * method and passes the result to DebugLogWriter.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

public final class DebugEventLogger {

  /**
   * False until some caller sets it, so logging starts off.
   */
  public static boolean enabled;

  // Any failure while logging is ignored.
  public static void logEvent(Context context, String eventName, Namespace namespace,
      SpaceReference spaceReference, String eventContextId) {
    if (enabled) {
      try {
        LoggedEvent event = new LoggedEvent(eventName, namespace, spaceReference,
            eventContextId);
        DebugLogWriter.write(context, new Gson().r(event));
      } catch (Exception ignored) {}
    }
  }
}
