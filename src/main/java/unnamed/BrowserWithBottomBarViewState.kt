/*
 * Holds what a browser screen with a bottom bar shows: a site to load, thumbnail, icon, bottom bar
 * title, string resources for subtitle and install text, an app id, and which content the screen
 * is in. The companion builds the starting state from playable content arguments and checks the
 * site's host first.
 */
package unnamed

import android.net.Uri
import com.twitter.revenue.api.PlayableContentArgs

data class BrowserWithBottomBarViewState(
    val websiteUrl: String = "",
    val thumbnailUrl: String? = null,
    val iconUrl: String? = null,
    val bottomBarTitle: String = "",
    val bottomBarSubtitleRes: Int = BottomBarStrings.subtitle,
    val bottomBarInstallTextRes: Int = BottomBarStrings.installText,
    val appId: String = "",
    val uiContent: BrowserUiContent = BrowserUiContent.LOADING
) : EmptyMarker18 {

    companion object {
        /**
         * The host of the parsed website URL must equal the allowed host, or else the error state
         * is chosen.
         */
        fun fromContentArgs(contentViewArgs: PlayableContentArgs) =
            if (PlayableHosts.getAllowedHost() != Uri.parse(contentViewArgs.websiteUrl).host) {
                // Host mismatch: websiteUrl stays at its empty default so no site is loaded, while
                // the bottom bar still gets the app store icon, title and id.
                BrowserWithBottomBarViewState(
                    thumbnailUrl = contentViewArgs.thumbnailUrl,
                    iconUrl = contentViewArgs.appStoreData.iconUrl,
                    bottomBarTitle = contentViewArgs.appStoreData.title,
                    appId = contentViewArgs.appStoreData.appId,
                    uiContent = BrowserUiContent.ERROR)
            } else {
                // Host matches: the URL is kept and the screen starts LOADING; the subtitle and
                // install text resources keep their defaults in both branches.
                BrowserWithBottomBarViewState(
                    websiteUrl = contentViewArgs.websiteUrl,
                    thumbnailUrl = contentViewArgs.thumbnailUrl,
                    iconUrl = contentViewArgs.appStoreData.iconUrl,
                    bottomBarTitle = contentViewArgs.appStoreData.title,
                    appId = contentViewArgs.appStoreData.appId,
                    uiContent = BrowserUiContent.LOADING)
            }
    }

    /**
     * The factory only ever picks ERROR or LOADING; BROWSER is never set here.
     */
    enum class BrowserUiContent {
        ERROR,
        LOADING,
        BROWSER
    }
}
