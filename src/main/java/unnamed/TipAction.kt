/*
 * The actions of the tip flow: starting a tip, dismissing it, setting a note and confirming.
 * Because the class is sealed, a when over these actions can be exhaustive.
 */
package unnamed

sealed class TipAction : EmptyMarker7 {
    /** Action representing the initiation of a tip */
    data class InitiatedTip constructor(
        val initiateFlow: CopyRedirectMode,
        var note: String) : TipAction()

    object Dismissed : TipAction()

    data class SetNote constructor(val note: String) : TipAction()

    data class ConfirmationClicked constructor(var note: String) : TipAction()
}
