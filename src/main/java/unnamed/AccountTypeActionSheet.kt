/*
 * Shows an action sheet that offers a switch to another professional account type and passes the
 * chosen type to the dispatcher. show builds three items, wraps them in share options and a
 * dialog, and sends item clicks to handleItemSelected. Each item's action id is the ordinal of a
 * ProfessionalAccountType, and -1 marks the cancel item, so the click handler maps the id back to
 * an enum value and dispatches only when one matches.
 */
package unnamed

import android.app.Dialog

internal class AccountTypeActionSheet(
    private val activity: ActivityBase,
    private val switchAccountActionDispatcher: SwitchAccountActionDispatcher,
) {

    private fun createActionSheetItem(itemId: Int, resId: Int): ActionSheetItem2 {
        return ActionSheetItem2(
            0,
            actionId = itemId,
            title = activity.getString(resId)
        )
    }

    private fun buildActionSheetItems(currentAccountType: ProfessionalAccountType): List<ActionSheetItem2> {
        return listOf(
            createActionSheetItem(ProfessionalAccountType.PERSONAL.ordinal, StringRes.personal_account),
            createAccountTypeItem(currentAccountType),
            createActionSheetItem(-1, StringRes.cancel)
        )
    }

    /**
     * Offers creator when the current type is BUSINESS, and business for any other current type.
     */
    private fun createAccountTypeItem(currentAccountType: ProfessionalAccountType): ActionSheetItem2 {
        return if (currentAccountType == ProfessionalAccountType.BUSINESS) {
            createActionSheetItem(ProfessionalAccountType.CREATOR.ordinal, StringRes.creator_account)
        } else {
            createActionSheetItem(ProfessionalAccountType.BUSINESS.ordinal, StringRes.business_account)
        }
    }

    private fun handleItemSelected(
        actionSheetItems: List<ActionSheetItem2>,
        accountTypeActionSheet: AccountTypeActionSheet,
        dialog: Dialog?,
        which: Int,
        position: Int
    ) {
        val actionId = actionSheetItems[position].actionId
        // Example: the cancel item's id of -1 matches no ordinal, so accountType is null and
        // nothing is dispatched.
        val accountType = when (actionId) {
            ProfessionalAccountType.PERSONAL.ordinal -> ProfessionalAccountType.PERSONAL
            ProfessionalAccountType.BUSINESS.ordinal -> ProfessionalAccountType.BUSINESS
            ProfessionalAccountType.CREATOR.ordinal -> ProfessionalAccountType.CREATOR
            else -> null
        }

        accountType?.let { t -> accountTypeActionSheet.switchAccountActionDispatcher.dispatch(t) }


    }

    fun show(currentAccountType: ProfessionalAccountType) {
        val actionSheetItems = buildActionSheetItems(currentAccountType)
        val shareOptions = ShareOptions.Builder().addActionItems(actionSheetItems).build()
        val sheet = BaseArgs.Builder(0x182).setOptions(shareOptions).createDialog()
            .setOnItemClickListener { dialog, which, position ->
                handleItemSelected(actionSheetItems, this, dialog, which, position)
            }
        sheet.setDismissible(true)
        // The class name serves as the dialog's fragment tag.
        sheet.showDialog(activity.dialogFragmentManager(), AccountTypeActionSheet::class.java.name)
    }

    companion object

}
