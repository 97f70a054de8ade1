/*
 * Checks how the activity argument factory turns an argument object into an intent: the argument's
 * class picks the activity component, and the argument travels in the intent's extras. A
 * serializable data class is encoded so that ArgsDecoder can read it back, while an IntentArgs
 * subclass carries its own intent's extras. A table of argument objects is checked against the
 * activity each must start. A list of other arguments must be refused with
 * IllegalArgumentException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.twitter.app.safetymode.api.FlaggedAccountsContentViewArgs
import com.twitter.collabs.CollaboratorSearchContentViewArgs
import com.twitter.creator.impl.settings.superfollows.SuperFollowsCreatorSettingsArgs
import com.twitter.navigation.settings.AccountAutomationViewArgs
import com.twitter.navigation.settings.ContentYouSeeSettingsViewArgs
import com.twitter.navigation.settings.SafetyModeSettingsViewArgs
import com.twitter.navigation.settings.TrendsPrefContentViewArgs
import com.twitter.navigation.users.BlockedUsersContentViewArgs
import com.twitter.app.common.base.IntentArgs
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityArgsIntentFactoryTest {

    /**
     * Named so that its name without the Args suffix is the activity class name the factory is
     * expected to pick.
     */
    @Serializable
    data class AeroWitterAyarlarArgs(val page: Int)

    @Test
    fun argsStartTheActivityOfTheirNameAndTravelInItsExtras() {
        val intent = ActivityArgsIntentFactory.get()
            .createIntent(RuntimeEnvironment.getApplication(), AeroWitterAyarlarArgs(2))

        assertEquals("com.torvonex.ekranlar.AeroWitterAyarlar", intent.component!!.className)
        /**
         * Decoding the extras as the same class gives an equal value, so the page number survives
         * the trip.
         */
        assertEquals(AeroWitterAyarlarArgs(2), ArgsDecoder.decode(intent.extras, AeroWitterAyarlarArgs::class.java))
    }

    /**
     * Its name differs from the data class above by Activity before Args, yet it must reach the
     * same activity. The intent it wraps carries page 3.
     */
    class AeroWitterAyarlarActivityArgs : IntentArgs(Intent().putExtra("page", 3))

    @Test
    fun intentBackedArgsTravelAsTheirIntentsExtras() {
        val intent = ActivityArgsIntentFactory.get()
            .createIntent(RuntimeEnvironment.getApplication(), AeroWitterAyarlarActivityArgs())

        assertEquals("com.torvonex.ekranlar.AeroWitterAyarlar", intent.component!!.className)
        assertEquals(3, intent.getIntExtra("page", 0))
    }

    @Test
    fun theArgsThatBuiltFilesHandItStartTheirActivities() {
        val context = RuntimeEnvironment.getApplication()
        // Arguments that built rows, buttons and deep links hand to the factories, with the activity that takes each.
        val handed = mapOf(
            AccountAutomationViewArgs to "AccountAutomationActivity",
            SafetyModeSettingsViewArgs to "SafetyModeSettingsActivity",
            ContentYouSeeSettingsViewArgs to "ContentYouSeeActivity",
            IntentArgs(Uri.parse("https://example.com/help")) to "WebViewActivity",
            SuperFollowsCreatorSettingsArgs to "SuperFollowsCreatorSettingsWebViewActivity",
            ActivityIntentArgs(Intent()) to "TopicManagementActivity",
            UrpTopicsManagementArgs() to "UserRecommendationsUrpActivity",
            ListEditArgs.Builder().setMode(ListEditArgs.Mode.CREATE).build() to "ListsCrudActivity",
            TopicsPickerArgs("7") to "TopicsPickerActivity",
            OcfArgsBundle.newBuilder().build() to "OcfModalPlaceholderActivity",
            OcfStartFlowArgs(Intent()) to "OcfStartFlowActivity",
            TrendsPrefContentViewArgs to "TrendsPrefActivity",
        )
        // runCatching keeps a throw for one entry inside its Result, and getOrThrow then rethrows
        // it. A wrong activity fails with a message naming the argument class and the class that
        // was started. Only the simple name after the last dot is matched, so the package is not
        // checked.
        handed.forEach { (args, activity) ->
            val started = runCatching { ActivityArgsIntentFactory.get().createIntent(context, args).component!!.className }
            assertTrue("${args.javaClass.name} started ${started.getOrNull()}", started.getOrThrow().endsWith(".$activity"))
        }
        // Screens that are left out (the flagged accounts, README) or that no file holds (the blocked accounts, the
        // user profile, the collaborators search) are refused.
        listOf(FlaggedAccountsContentViewArgs(), BlockedUsersContentViewArgs(true), UserProfileArgs("jack"),
            CollaboratorSearchContentViewArgs).forEach {
            // Each of these arguments must throw IllegalArgumentException, rather than return an
            // intent or fail some other way.
            assertThrows(IllegalArgumentException::class.java) { ActivityArgsIntentFactory.get().createIntent(context, it) }
        }
    }
}
