/*
 * Reports whether a settings operation succeeded or failed, with no further data.
 */
package unnamed

sealed class SettingsOutcome {

    object Success : SettingsOutcome()

    object Failure : SettingsOutcome()
}
