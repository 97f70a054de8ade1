/*
 * Closed set of three singleton modes, usable wherever an ActionType is expected.
 */
package unnamed

sealed class ModeSelection : ActionType {
    object First : ModeSelection()
    object Second : ModeSelection()
    object Third : ModeSelection()
}
