package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.twitter.app.common.base.ActivityArgs
import com.twitter.nft.walletconnect.deeplink.NFTWalletConnectResultContentViewArgs
import kotlinx.serialization.SerializationException

/**
 * Makes the Intent that starts the activity of a screen's arguments. The activity is the one of this
 * app whose name is the arguments' name without "Args" (EditPronounsArgs starts EditPronounsActivity,
 * SearchSettingsActivityArgs starts SearchSettingsActivity); serializable arguments travel in the
 * extras, where [ArgsDecoder] reads them, and Intent-backed ones ([ActivityArgs]) as their Intent's
 * extras.
 */
class ActivityArgsIntentFactory private constructor() {

    fun createIntent(context: Context, args: Any): Intent {
        val intent = Intent().setComponent(ComponentName(context, activityFor(context, args.javaClass)))
        if (args is ActivityArgs) {
            // Intent-backed arguments travel as the extras that their Intent holds.
            return intent.putExtras(args.intent)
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
        // deep link brings back to the wallet-connect screen, the onboarding flow's placeholder and the
        // topics management page.
        val base = when (argsClass) {
            TimelineDestination::class.java -> "MainActivity"
            NFTWalletConnectResultContentViewArgs::class.java -> "NFTWalletConnectActivity"
            OcfArgsBundle::class.java -> "OcfModalPlaceholderActivity"
            TopicsManagementArgs::class.java -> "TopicManagementActivity"
            else -> argsClass.simpleName.removeSuffix("Args").removeSuffix("ContentView").removeSuffix("Activity")
        }
        val wanted = setOf(base, base + "Activity")
        @Suppress("DEPRECATION")
        val activities = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
        return activities.firstOrNull { it.name.substringAfterLast('.') in wanted }?.name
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
