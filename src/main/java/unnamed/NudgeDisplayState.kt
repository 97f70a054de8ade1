/*
 * UI effect states: hidden, dismissed, or shown with a treatment.
 */
package unnamed

sealed class NudgeDisplayState: UiEffect {
    object Hidden : NudgeDisplayState()
    object Dismissed : NudgeDisplayState()
    data class Show(val displayTreatment: DisplayTreatment) : NudgeDisplayState()
}
