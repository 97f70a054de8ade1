/*
 * Actions for a delete-rule dialog; only the confirmation variant carries data, a callback to run
 * when the user confirms.
 */
package unnamed

sealed interface DeleteRuleDialogAction {
    data class ShowDeleteRuleConfirmationDialog(val confirmCallback: () -> Unit) :
        DeleteRuleDialogAction

    object StatelessEventA : DeleteRuleDialogAction

    object StatelessEventD : DeleteRuleDialogAction

    object StatelessEventC : DeleteRuleDialogAction
}
