package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.twitter.app.common.base.ActivityArgs
import com.twitter.app.common.base.IntentArgs
import com.twitter.creator.api.CreatorContentViewArgs
import com.twitter.navigation.settings.TrendsLocationContentViewArgs
import com.twitter.nft.walletconnect.deeplink.NFTWalletConnectResultContentViewArgs
import kotlinx.serialization.SerializationException

/**
 * Makes the Intent that starts the activity of a screen's arguments. The activity is the one of this
 * app whose name is the arguments' name without "Args" (EditPronounsArgs starts EditPronounsActivity,
 * SearchSettingsActivityArgs starts SearchSettingsActivity); serializable arguments travel in the
 * extras, where [ArgsDecoder] reads them, and Intent-backed ones ([ActivityArgs]) as their Intent's data and
 * extras.
 */
class ActivityArgsIntentFactory private constructor() {

    fun createIntent(context: Context, args: Any): Intent {
        val intent = Intent().setComponent(ComponentName(context, activityFor(context, args.javaClass)))
        if (args is ActivityArgs) {
            // Intent-backed arguments travel as the extras and the address (a URL's) that their Intent holds.
            return intent.setData(args.intent.data).putExtras(args.intent)
        }
        try {
            ArgsDecoder.toBundle(args)?.let { intent.putExtras(it) }
        } catch (e: SerializationException) {
            // Arguments that are no serializable class carry nothing beyond the activity they name.
        }
        return intent
    }

    fun create(context: Context, args: Any): Intent = createIntent(context, args)

    fun newIntent(context: Context, args: Any): Intent = createIntent(context, args)

    private fun activityFor(context: Context, argsClass: Class<*>): String {
        // The pairs not named alike: the main screen's destination, the wallet's answer that a
        // deep link brings back to the wallet-connect screen, the onboarding flow's placeholder, the
        // topics management page (and its URP form, and the owner's intent of its deep links,
        // TopicDeepLinks), a URL and the in-app browser's (the web view navigator's page), the lists editor (ListsCrudIntentIds'
        // mode is ListEditArgs'), the creator screens' main one and the trends location picker.
        val base = when (argsClass) {
            TimelineDestination::class.java -> "MainActivity"
            NFTWalletConnectResultContentViewArgs::class.java -> "NFTWalletConnectActivity"
            CreatorContentViewArgs::class.java -> "CreatorMainActivity"
            OcfArgsBundle::class.java -> "OcfModalPlaceholderActivity"
            TopicsManagementArgs::class.java, ActivityIntentArgs::class.java -> "TopicManagementActivity"
            UrpTopicsManagementArgs::class.java -> "UserRecommendationsUrpActivity"
            IntentArgs::class.java, WebBrowserArgs::class.java -> object : WebViewNavigator {}.webViewActivity.simpleName
            ListEditArgs::class.java -> "ListsCrudActivity"
            TrendsLocationContentViewArgs::class.java -> "TrendsLocationsActivity"
            else -> argsClass.simpleName.removeSuffix("Args").removeSuffix("ContentView").removeSuffix("Activity")
        }
        // Settings screens' "XViewArgs" start XActivity (ContentYouSeeSettingsViewArgs: ContentYouSeeActivity),
        // and web page screens are XWebViewActivity; the nearest name wins.
        val wanted = listOf(base, base.removeSuffix("View"), base.removeSuffix("SettingsView"))
            .flatMap { listOf(it, it + "Activity", it + "WebViewActivity") }
        @Suppress("DEPRECATION")
        val activities = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
        return wanted.firstNotNullOfOrNull { w -> activities.firstOrNull { it.name.substringAfterLast('.') == w }?.name }
            ?: throw IllegalArgumentException("No activity of this app takes ${argsClass.name}")
    }

    companion object {
        private val instance = ActivityArgsIntentFactory()

        @JvmStatic
        fun get(): ActivityArgsIntentFactory = instance

        @JvmStatic
        fun getInstance(): ActivityArgsIntentFactory = instance

        @JvmStatic
        fun instance(): ActivityArgsIntentFactory = instance
    }
}
