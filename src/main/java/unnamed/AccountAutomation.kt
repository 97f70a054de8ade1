package unnamed

/**
 * The account automation switches (the automated account label, and the user's opt-in to it from the account
 * information). No file names them: their names are inferred, and like every switch they are off until set.
 */
object AccountAutomation {

    @JvmStatic
    fun isEnabled(): Boolean = FeatureSwitches.getCurrent().isEnabled("account_automation_label_enabled")

    @JvmStatic
    fun isOptInEnabled(): Boolean = FeatureSwitches.getCurrent().isEnabled("account_automation_label_opt_in_enabled")
}
