/*
 * Intent to set the location preference to enabled or disabled.
 */
package unnamed

data class UpdateLocationPref(val enabled: Boolean) : LocationPrefIntent()
