/*
 * Models page states, each an EmptyMarker; Idle is the only state declared here.
 */
package unnamed

sealed class PageState : EmptyMarker {

    object Idle : PageState()
}
