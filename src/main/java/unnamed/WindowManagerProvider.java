package unnamed;

import android.content.Context;
import android.view.WindowManager;
import dagger.internal.Preconditions;

/**
 * Provides the {@link WindowManager WindowManager} for a context.
 */
public final class WindowManagerProvider implements Provider3<WindowManager> {
   /**
    * Returns the context's window manager, passed through checkNotNull.
    */
   public static WindowManager create(Context context) {
      return Preconditions.checkNotNull(DockObjects.getWindowManager(context));
   }
}
