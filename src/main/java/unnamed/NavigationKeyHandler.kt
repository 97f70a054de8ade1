/*
 * Handles key events for a KeyEventHandler2 host: the primary hook opens navigation on the menu
 * key, and the secondary hook opens the composer on the new-tweet shortcut. The other two hooks
 * fall back to the interface defaults.
 */
package unnamed

import android.view.KeyEvent

class NavigationKeyHandler(
    private val navManager: NavigationManager?,
    private val searchSuggestionController: MenuController,
    private val fabPresenter: FabPresenter?
) : KeyEventHandler2 {

    override fun onPrimaryKey(event: KeyEvent): Boolean {
        // Short-circuiting means openNavigation is called only after navigation is enabled, the
        // key is MENU and search suggestions are not ready, and its own result then decides the
        // return.
        return navManager != null && navManager.isNavigationEnabled()
                && event.keyCode == KeyEvent.KEYCODE_MENU
                && !searchSuggestionController.isReady
                && navManager.openNavigation()
    }

    override fun onSecondaryKey(event: KeyEvent): Boolean {
        if (fabPresenter != null) {
            val shortcut = KeyboardShortcuts.fromKeyCode(event.keyCode)
            if (shortcut === KeyboardShortcuts.ShortcutAction.NAVIGATION_NEW_TWEET) {
                fabPresenter.openComposer()
                return true
            }
        }
        return false
    }

    override fun onTertiaryKey(event: KeyEvent): Boolean {
        return super.onTertiaryKey(event)
    }

    override fun onQuaternaryKey(event: KeyEvent): Boolean {
        return super.onQuaternaryKey(event)
    }
}
