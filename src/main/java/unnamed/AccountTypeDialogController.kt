/*
 * Builds and shows a confirmation dialog for switching to a given professional account type. The
 * switch goes to the dispatcher only when the user taps the positive button. The title and
 * description strings are chosen by exhaustive when blocks over the enum, so a new account type
 * needs its own string pair in both places. Each string is resolved through the activity and
 * wrapped in a BaseEntityMap before it goes into the dialog item.
 */
package unnamed

import android.content.DialogInterface

class AccountTypeDialogController(
    private val activity: ActivityBase,
    private val switchAccountActionDispatcher: SwitchAccountActionDispatcher
) {

    private fun getAccountTypeTitle(accountType: ProfessionalAccountType): BaseEntityMap<*> {
        val title = when (accountType) {
            ProfessionalAccountType.BUSINESS -> R.string.business_account_title

            ProfessionalAccountType.PERSONAL -> R.string.personal_account_title

            ProfessionalAccountType.CREATOR -> R.string.creator_account_title
        }
        return createButtonLabel(title)
    }

    private fun getAccountTypeDescription(accountType: ProfessionalAccountType): BaseEntityMap<*> {
        val description = when (accountType) {
            ProfessionalAccountType.BUSINESS -> R.string.business_account_description

            ProfessionalAccountType.PERSONAL -> R.string.personal_account_description

            ProfessionalAccountType.CREATOR -> R.string.creator_account_description
        }
        return createButtonLabel(description)
    }

    /**
     * Passes null as the second constructor argument, so the label is built from the resolved
     * string alone.
     */
    private fun createButtonLabel(resId: Int): BaseEntityMap<RangedEntity> = BaseEntityMap(
        activity.getString(resId),
        null
    )

    fun showAccountTypeDialog(accountType: ProfessionalAccountType) {
        val dialogArgs = TimelineItem5.Builder()
            .setLabel(activity.getString(R.string.switch_account_type_dialog_title))
            .setCaption(activity.getString(R.string.switch_account_type_dialog_message))
            .setOwner(getAccountTypeTitle(accountType))
            .setTarget(getAccountTypeDescription(accountType))
            .setLimit(2)
            .build()
        val dialog = ContentArgs.Builder(118)
                .setItem(dialogArgs)
            .build()
            .setOnClickListener { _, _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Only BUTTON_POSITIVE dispatches; any other button leaves the account type as
                    // it is.
                    switchAccountActionDispatcher.dispatch(accountType)
                }
            }
        // Cancelling the dialog does not reach the click listener, so no switch is dispatched.
        dialog.isCancelable = true
        // The class name serves as the fragment tag.
        dialog.show(activity.supportFragmentManager, AccountTypeDialogController::class.java.name)
    }

    companion object
}
