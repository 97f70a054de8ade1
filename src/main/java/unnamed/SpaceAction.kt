/*
 * Three stateless view effects: dismiss, confirm and report.
 */
package unnamed

sealed class SpaceAction : ViewEffect {
    object DismissAction : SpaceAction()
    object ConfirmAction : SpaceAction()
    object ReportAction : SpaceAction()
}
