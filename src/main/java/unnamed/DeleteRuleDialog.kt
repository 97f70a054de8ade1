/*
 * Shows a confirm dialog for deleting a rule, built from four string resources.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun deleteRuleDialog(deleteRuleClicked: () -> Unit, cancelClicked: () -> Unit) {
    // Confirming calls deleteRuleClicked and dismissing calls cancelClicked; the dialog keeps no
    // state of its own.
    IconButtons(
        header = stringResource(Strings.delete_rule_header),
        message =  stringResource(Strings.delete_rule_message),
        cta =  stringResource(Strings.delete_rule_confirm),
        ctaDismiss =  stringResource(Strings.delete_rule_cancel),
        ctaClick = deleteRuleClicked,
        dismissClick = cancelClicked,
    )
}
