/*
 * Eleven callbacks, one each for show, hide, expand, collapse, enable, disable, attach, detach,
 * update, reset and dismiss, each given the VisibilityControls.
 */
package unnamed

interface NudgeHandler {
    fun onShown(controls: VisibilityControls)
    fun onHidden(controls: VisibilityControls)
    fun onExpanded(controls: VisibilityControls)
    fun onCollapsed(controls: VisibilityControls)
    fun onEnabled(controls: VisibilityControls)
    fun onDisabled(controls: VisibilityControls)
    fun onAttached(controls: VisibilityControls)
    fun onDetached(controls: VisibilityControls)
    fun onUpdated(controls: VisibilityControls)
    fun onReset(controls: VisibilityControls)
    fun onDismissed(controls: VisibilityControls)
}
