/*
 * A closed set of navigation effects: close, dismiss, back, or open a given URL.
 */
package unnamed

sealed class NavigationEffect2 {
    object NavigationEffectClose : NavigationEffect2()
    object NavigationEffectDismiss : NavigationEffect2()
    object NavigationEffectBack : NavigationEffect2()
    data class OpenUrl(val url: String) : NavigationEffect2()
}
