/*
 * Three visibility phases, in declared order: before entering, visible, and after exiting.
 */
package unnamed

enum class VisibilityState {
    PreEnter,
    Visible,
    PostExit,
}
