/*
 * Toolbar actions: reset, idle, or an update for scroll direction.
 */
package unnamed

internal sealed class ToolbarAction : EmptyMarker {
    object ToolbarReset : ToolbarAction()

    data class UpdateToolbarOnScroll(val scrollingUp: Boolean) : ToolbarAction()

    object ToolbarIdle : ToolbarAction()
}
