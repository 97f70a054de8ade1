/*
 * Holds one Context, returns it unchanged, and builds a fresh WindowState from it on every
 * getWindowState call.
 */
package unnamed;

import android.content.Context;

/** Holder for {@link Context} dependency. */
final class ContextHolder2 {

    private final Context context;

    ContextHolder2(final Context context) {
        this.context = context;
    }

    final Context getContext() {
        return context;
    }

    final WindowState getWindowState() {
        return WindowState.of(context);
    }
}
