/*
 * Creates a Recomposer for a window root view; factory defaults to WindowRecomposerFactory.
 */
package unnamed

import android.view.View

public interface WindowRecomposerProvider {
    public fun createRecomposer(windowRootView: View): Recomposer

    public companion object {
        public val factory: WindowRecomposerProvider = WindowRecomposerFactory
    }
}
