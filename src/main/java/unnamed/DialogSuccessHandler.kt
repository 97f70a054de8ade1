/*
 * Connects dialog outcomes to the navigation delegate: success stores the result object on the
 * view, then seeks by the button's value; cancel stops.
 */
package unnamed

import android.view.View

internal class DialogSuccessHandler constructor(
    private val view: View,
    private val dialogNavigationDelegate: PlayerControls2
) : Completable2 {

    override fun complete(successType: ButtonType, o: Any?) {
        view.setTag(ViewTags.dialogResult, o)
        dialogNavigationDelegate.seekTo(successType.value)
    }

    override fun cancel() {
        dialogNavigationDelegate.stop()
    }
}
