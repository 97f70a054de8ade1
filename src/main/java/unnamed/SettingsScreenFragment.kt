/*
 * Adds nothing to BaseSettingsFragment; all of its behavior is inherited.
 */
package unnamed

class SettingsScreenFragment : BaseSettingsFragment()
