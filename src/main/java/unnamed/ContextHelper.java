/*
 * Passes the given Android context to MlContext's initialize and adds nothing else.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class ContextHelper {
  public static void initialize(@RecentlyNonNull Context context) {
    MlContext.initialize(context);
  }
}
