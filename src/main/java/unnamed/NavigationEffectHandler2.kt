/*
 * Maps navigation effects onto the navigator: close and dismiss go back and then show a toast,
 * back only goes back, and open-URL navigates to the URL.
 */
package unnamed

import android.net.Uri

class NavigationEffectHandler2(private val navigator: Navigator<*>) : EffectHandler4<NavigationEffect2> {
    override fun handle(effect: NavigationEffect2) {
        when (effect) {
            is NavigationEffect2.NavigationEffectClose -> {
                navigator.goBack()
                Toaster.get().show(Strings.closeMessage, 0)
            }
            is NavigationEffect2.NavigationEffectDismiss -> {
                navigator.goBack()
                Toaster.get().show(Strings.dismissMessage, 0)
            }
            is NavigationEffect2.NavigationEffectBack -> navigator.goBack()
            is NavigationEffect2.NavigationEffectOpenUrl -> navigator.navigate(UriWrapper(Uri.parse(effect.url)))
        }
    }
}
