/*
 * View state carrying a list of AppIconOption entries, compared by value.
 */
package unnamed

data class AppIconSettingsViewState(val appIconData: List<AppIconOption>) : ViewState
