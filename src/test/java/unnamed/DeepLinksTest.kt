/*
 * Calls the deep-link helpers of several features and NotificationIntentRouter with the
 * application context, then checks each intent's component class and the arguments ArgsDecoder
 * reads from its extras. Sign-in state decides the target, so it goes through UserSessionManager
 * and is cleared around each test. The last test launches MainActivity with a destination intent
 * and reads the selected pager page.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.twitter.app.educationprompts.deeplinks.EducationPromptsDeeplinks
import com.twitter.app.main.BottomNavViewPager
import com.twitter.aeromod.R
import com.twitter.aeromod.topics.picker.deeplink.TopicsPickerDeepLinks
import com.twitter.app.main.MainActivity
import com.twitter.business.moduleconfiguration.overview.deeplink.ModuleOverviewDeepLinks
import com.twitter.features.rooms.RoomsDeepLinks
import com.twitter.nft.walletconnect.deeplink.NFTDeepLinks
import com.twitter.nft.walletconnect.deeplink.NFTWalletConnectResultContentViewArgs
import com.twitter.superfollows.billingerror.BillingError
import com.twitter.superfollows.billingerror.BillingErrorContentViewArgs
import com.twitter.superfollows.deeplinks.SuperFollowsDeepLinks
import com.twitter.util.user.UserIdentifier
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Deep links resolve to the intent of their screen for a signed-in user, and send a signed-out user
 * to the main screen (IntentFactory.createUserIntent); the main screen opens the tab of its
 * destination.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {

    private val context = RuntimeEnvironment.getApplication()
    private val user = UserIdentifier.fromId(31)

    /**
     * Runs both before and after each test, so each test starts signed out whatever ran earlier
     * and leaves no signed-in user behind.
     */
    @Before
    @After
    fun signOutEveryone() {
        val users = UserSessionManager.get()
        // Logged-out users are skipped; the rest are gathered into a list before any session is
        // invalidated.
        users.allUsers.filter { !it.isLoggedOutUser() }.toList().forEach { users.getLifecycle(it).invalidate() }
    }

    @Test
    fun aSignedOutUserIsSentToTheMainScreensHome() {
        val intent = ModuleOverviewDeepLinks.deepLinkToModuleOverview(context, Bundle())

        // With nobody signed in, the link resolves to MainActivity and its extras decode to a
        // default TimelineDestination.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(TimelineDestination(), ArgsDecoder.decode(intent.extras, TimelineDestination::class.java))
    }

    @Test
    fun aSignedInUsersLinkOpensItsScreen() {
        UserSessionManager.get().addUser(user)

        val overview = ModuleOverviewDeepLinks.deepLinkToModuleOverview(context, Bundle())
        val spaces = RoomsDeepLinks.deepLinkToSpaces(context, Bundle().apply { putString("id", "1vOxw") })
        // The picker's switch is off: the link opens the explore tab instead.
        val picker = TopicsPickerDeepLinks.deepLinkToTopicsPicker(context, Bundle().apply { putString("topic_id", "7") })

        assertEquals(
            "com.twitter.business.moduleconfiguration.overview.deeplink.ModuleOverviewRedirectActivity",
            overview.component!!.className
        )
        // The spaces link's id is passed on as the second value of the TimelineDestination, after
        // the home tab.
        assertEquals(TimelineDestination("home", "1vOxw"), ArgsDecoder.decode(spaces.extras, TimelineDestination::class.java))
        assertEquals(TimelineDestination("explore"), ArgsDecoder.decode(picker.extras, TimelineDestination::class.java))
        assertEquals(MainActivity::class.java.name, picker.component!!.className)
        // So is the safety prompt's: the link opens the main screen.
        val prompt = EducationPromptsDeeplinks.openSafetyEducationPrompt(context, Bundle())
        assertEquals(MainActivity::class.java.name, prompt.component!!.className)
    }

    @Test
    fun aBillingErrorLinkOpensTheBillingErrorScreenWithItsError() {
        UserSessionManager.get().addUser(user)

        // The originating_platform value given here is expected to become a PaymentMethodFailure
        // with false, decoded from the intent's extras.
        val intent = SuperFollowsDeepLinks.deepLinkToBillingError(
            context, Bundle().apply { putString("originating_platform", "apple") })

        assertEquals("com.twitter.superfollows.billingerror.BillingErrorActivity", intent.component!!.className)
        assertEquals(
            BillingErrorContentViewArgs(BillingError.PaymentMethodFailure(false)),
            ArgsDecoder.decode(intent.extras, BillingErrorContentViewArgs::class.java)
        )
    }

    @Test
    fun aHomeNotificationsIntentIsRoutedOverTheHomeTimeline() {
        val target = Intent(context, MainActivity::class.java).putExtra("tweet_id", 20L)

        val intents = NotificationIntentRouter.routeNotification(context, target, "home", null).intents

        // Two intents are expected: first MainActivity on the home timeline, flagged by
        // notif_triggered_intent, then the original target with its tweet id of 20 intact.
        assertEquals(2, intents.size)
        assertEquals(MainActivity::class.java.name, intents[0].component!!.className)
        assertEquals(TimelineDestination("home"), ArgsDecoder.decode(intents[0].extras, TimelineDestination::class.java))
        assertEquals(true, intents[0].getBooleanExtra("notif_triggered_intent", false))
        assertEquals(20L, intents[1].getLongExtra("tweet_id", 0))
    }

    @Test
    fun theWalletsAnswerReturnsToTheWalletConnectScreenAndAPartialOneToTheMainScreen() {
        val answer = NFTDeepLinks.deepLinkToWalletConnect(
            context, Bundle().apply { putString("a", "0xab"); putString("sig", "0x5f") })
        // Without the sig value the answer is partial, and the link is expected to go to
        // MainActivity instead of the wallet-connect screen.
        val partial = NFTDeepLinks.deepLinkToWalletConnect(context, Bundle().apply { putString("a", "0xab") })

        assertEquals("com.twitter.nft.walletconnect.NFTWalletConnectActivity", answer.component!!.className)
        // Both query values are expected to reach the result arguments unchanged, the a value
        // first and the sig value second.
        assertEquals(
            NFTWalletConnectResultContentViewArgs("0xab", "0x5f"),
            ArgsDecoder.decode(answer.extras, NFTWalletConnectResultContentViewArgs::class.java)
        )
        assertEquals(MainActivity::class.java.name, partial.component!!.className)
    }

    @Test
    fun theMainScreenOpensTheTabOfItsDestination() {
        // Builds the intent from a COMMUNITIES destination and launches a real MainActivity with
        // it through Robolectric.
        val intent = ActivityArgsIntentFactory.get().createIntent(context, TimelineDestination.forType(DestinationType.COMMUNITIES))

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // The pager's current item must equal the tab's ordinal, which holds only while the
        // pager's pages are laid out in MainActivityTab order.
        assertEquals(MainActivityTab.COMMUNITIES.ordinal, activity.findViewById<BottomNavViewPager>(R.id.main_pager).currentItem)
    }
}
