/*
 * Shows an action sheet of contact choices (direct message, email, call, SMS), each gated by a
 * flag in a ContactOptionsConfig, and pushes the picked ShareChannel into the relay given at
 * construction. show builds the item list, wraps it in ShareOptions and a dialog made by
 * BaseArgs.Builder, and attaches a click listener that maps the clicked position back through that
 * same list. Each item's MENU_TYPE code is the only link between a row and the channel sent out.
 */
package unnamed

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity

class ContactOptionsDialog(
        private val activity: AppCompatActivity,
        private val selectedTypeRelay: EventRelay<ShareChannel>
) {

    companion object {
        val MENU_TYPE_DM = 1
        val MENU_TYPE_EMAIL = 2
        val MENU_TYPE_CALL = 3
        val MENU_TYPE_SMS = 4
    }

    private fun createMenuItem(
            menuType: Int,
            text: String,
            contentDescription: String,
            titleAccessibilityAction: String): ActionSheetItem {
        // The first argument is 0 for every item; only the menu type, text and accessibility
        // strings vary between rows.
        return ActionSheetItem(0, menuType, text,
                contentDescription = contentDescription,
                titleAccessibilityAction = titleAccessibilityAction)
    }

    /**
     * Items are added in a fixed order (DM, email, call, SMS) and only when their flag is set, so
     * a position does not map to a fixed type: with only email and SMS enabled, position 1 is SMS.
     */
    private fun buildMenuItems(contactOptionsConfig: ContactOptionsConfig): ArrayList<ActionSheetItem> {
        val menuItems = ArrayList<ActionSheetItem>()
        if (contactOptionsConfig.showDirectMessageOption) {
            val text = activity.getString(R.string.send_direct_message_menu_option)
            val contentDescription = activity.getString(R.string.send_direct_message_a11y_cd)
            menuItems.add(createMenuItem(MENU_TYPE_DM, text, contentDescription,
                    activity.getString(R.string.send_direct_message_a11y_action)))
        }
        if (contactOptionsConfig.showEmailOption) {
            val text = activity.getString(R.string.send_email_menu_option)
            val contentDescription = activity.getString(R.string.send_email_a11y_cd)
            menuItems.add(
                    createMenuItem(MENU_TYPE_EMAIL, text, contentDescription,
                            activity.getString(R.string.send_email_a11y_action)))
        }
        if (contactOptionsConfig.showCallOption) {
            // Call and SMS rows format displayPhoneNumber into their text and content description,
            // while DM and email strings take no argument.
            val text = activity.getString(R.string.call_menu_option, contactOptionsConfig.displayPhoneNumber)
            val contentDescription = activity.getString(R.string.call_a11y_cd, contactOptionsConfig.displayPhoneNumber)
            menuItems.add(
                    createMenuItem(MENU_TYPE_CALL, text, contentDescription,
                            activity.getString(R.string.call_a11y_action)))
        }
        if (contactOptionsConfig.showSmsOption) {
            val text = activity.getString(R.string.sms_menu_option, contactOptionsConfig.displayPhoneNumber)
            val contentDescription =
                    activity.getString(R.string.sms_a11y_cd, contactOptionsConfig.displayPhoneNumber)
            menuItems.add(
                    createMenuItem(MENU_TYPE_SMS, text, contentDescription,
                            activity.getString(R.string.sms_a11y_action)))
        }
        return menuItems
    }

    private fun buildActionSheet(contactOptionsConfig: ContactOptionsConfig): ActionSheet3 {
        val actionSheetItems = buildMenuItems(contactOptionsConfig)
        val options = ShareOptions.Builder().addActionItems(actionSheetItems).build() as ShareOptions
        val actionSheet = (BaseArgs.Builder(632).setViewOptions(options) as BaseArgs.Builder)
                .createDialog().setOnClickListener { dialog, _, position ->
                    onItemSelected(actionSheetItems, dialog, position)}
        actionSheet.setShowCancel(true)
        return actionSheet
    }

    /**
     * A type outside the four codes leaves channel null, and nothing is sent to the relay; the
     * dialog argument is not used here.
     */
    private fun onItemSelected(
            actionSheetItems: List<ActionSheetItem>, dialog: Dialog, position: Int) {
        val menuType = actionSheetItems[position].type
        var channel: ShareChannel? = null

        if (menuType == MENU_TYPE_DM) {
            channel = ShareChannel.DIRECT_MESSAGE
        } else if (menuType == MENU_TYPE_EMAIL) {
            channel = ShareChannel.EMAIL
        } else if (menuType == MENU_TYPE_CALL) {
            channel = ShareChannel.CALL
        } else if (menuType == MENU_TYPE_SMS) {
            channel = ShareChannel.SMS
        }
        if (channel != null) selectedTypeRelay.accept(channel)
    }

    /**
     * A new sheet is built on every call and shown through the activity's support fragment
     * manager.
     */
    fun show(contactOptionsConfig: ContactOptionsConfig) {
        buildActionSheet(contactOptionsConfig).show(activity.getSupportFragmentManager())
    }
}
