/*
 * Collects the classes of the settings screens behind one interface. Every method has a default
 * body that returns a fixed class: most return an Activity class, and one returns a Fragment
 * class. An implementer can override a single method to send one destination to a different screen
 * and keep the defaults for the rest. An Activity class returned here can be passed to Android's
 * Intent(Context, Class) constructor to open that screen. The defaults hold no state, so they can
 * be called in any order and any number of times.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.twitter.aeromod.settings.ContentPreferencesSettingsActivity
import com.twitter.aeromod.settings.TrendsPrefActivity
import com.twitter.aeromod.settings.dm.DMSettingsActivity
import com.twitter.app.settings.AboutActivity
import com.twitter.app.settings.AccessibilityActivity
import com.twitter.app.settings.AccessibilityDisplayRootCompatActivity
import com.twitter.app.settings.AccountInformationActivity
import com.twitter.app.settings.AdsPreferencesSettingsActivity
import com.twitter.app.settings.AudienceAndTaggingSettingsActivity
import com.twitter.app.settings.AudioSpacesPrivacySettingsActivity
import com.twitter.app.settings.ContentYouSeeActivity
import com.twitter.app.settings.DataSettingsActivity
import com.twitter.app.settings.DataSharingActivity
import com.twitter.app.settings.DiscoverabilityAndContactsActivity
import com.twitter.app.settings.DisplayAndSoundSettingsActivity
import com.twitter.app.settings.LanguagesSettingsActivity
import com.twitter.app.settings.LocationInformationSettingsActivity
import com.twitter.app.settings.LocationSettingsActivity
import com.twitter.app.settings.MuteAndBlockSettingsActivity
import com.twitter.app.settings.NotificationSettingsActivity
import com.twitter.app.settings.NotificationsRootCompatActivity
import com.twitter.app.settings.OffTwitterSettingsActivity
import com.twitter.app.settings.PrivacyAndSafetyRootCompatActivity
import com.twitter.app.settings.ProxySettingsActivity
import com.twitter.app.settings.RemoveContactsActivity
import com.twitter.app.settings.SafetyModeSettingsActivity
import com.twitter.app.settings.SecurityRootCompatActivity
import com.twitter.app.settings.SettingsRootCompatActivity
import com.twitter.app.settings.TwoFactorAuthSettingsActivity
import com.twitter.app.settings.YourAccountRootCompatActivity
import com.twitter.app.settings.YourTweetsSettingsActivity
import com.twitter.app.settings.accounttaxonomy.AccountAutomationActivity
import com.twitter.app.settings.language.AppLanguageSettingsActivity
import com.twitter.app.settings.search.SettingsSearchResultsActivity
import com.twitter.notifications.deeplinks.SettingsDispatchActivity
import com.twitter.notifications.settings.EmailNotificationsSettingsActivity
import com.twitter.notifications.settings.NotificationFiltersSettingsActivity
import com.twitter.notifications.settings.TweetSettingsActivity2

interface SettingsNavigation {

    /**
     * The Class<out Activity> return type means any override must still return an Activity
     * subclass. An override that returns a Fragment or a plain class would not compile.
     */
    fun aboutActivity(): Class<out Activity> = AboutActivity::class.java

    fun accessibilityActivity(): Class<out Activity> = AccessibilityActivity::class.java

    /**
     * The RootCompat screens in this interface cover account, accessibility display,
     * notifications, privacy and safety, security and the settings root. They are plain
     * destinations like the others, with nothing special in how they are returned.
     */
    fun accessibilityDisplayRootCompatActivity(): Class<out Activity> =
        AccessibilityDisplayRootCompatActivity::class.java

    fun accountAutomationActivity(): Class<out Activity> = AccountAutomationActivity::class.java

    fun accountInformationActivity(): Class<out Activity> = AccountInformationActivity::class.java

    fun adsPreferencesSettingsActivity(): Class<out Activity> =
        AdsPreferencesSettingsActivity::class.java

    fun appLanguageSettingsActivity(): Class<out Activity> = AppLanguageSettingsActivity::class.java

    fun audienceAndTaggingSettingsActivity(): Class<out Activity> =
        AudienceAndTaggingSettingsActivity::class.java

    fun audioSpacesPrivacySettingsActivity(): Class<out Activity> =
        AudioSpacesPrivacySettingsActivity::class.java

    fun contentPreferencesSettingsActivity(): Class<out Activity> =
        ContentPreferencesSettingsActivity::class.java

    fun contentYouSeeActivity(): Class<out Activity> = ContentYouSeeActivity::class.java

    fun dataSettingsActivity(): Class<out Activity> = DataSettingsActivity::class.java

    fun dataSharingActivity(): Class<out Activity> = DataSharingActivity::class.java

    fun discoverabilityAndContactsActivity(): Class<out Activity> =
        DiscoverabilityAndContactsActivity::class.java

    fun displayAndSoundSettingsActivity(): Class<out Activity> =
        DisplayAndSoundSettingsActivity::class.java

    /**
     * Resolved from a dm subpackage, unlike most neighbors which come from the app settings
     * package; callers see no difference in the returned type.
     */
    fun dmSettingsActivity(): Class<out Activity> = DMSettingsActivity::class.java

    fun emailNotificationsSettingsActivity(): Class<out Activity> =
        EmailNotificationsSettingsActivity::class.java

    fun languagesSettingsActivity(): Class<out Activity> = LanguagesSettingsActivity::class.java

    fun locationInformationSettingsActivity(): Class<out Activity> =
        LocationInformationSettingsActivity::class.java

    fun locationSettingsActivity(): Class<out Activity> = LocationSettingsActivity::class.java

    fun muteAndBlockSettingsActivity(): Class<out Activity> = MuteAndBlockSettingsActivity::class.java

    fun notificationFiltersSettingsActivity(): Class<out Activity> =
        NotificationFiltersSettingsActivity::class.java

    fun notificationSettingsActivity(): Class<out Activity> = NotificationSettingsActivity::class.java

    fun notificationsRootCompatActivity(): Class<out Activity> =
        NotificationsRootCompatActivity::class.java

    fun offTwitterSettingsActivity(): Class<out Activity> = OffTwitterSettingsActivity::class.java

    fun privacyAndSafetyRootCompatActivity(): Class<out Activity> =
        PrivacyAndSafetyRootCompatActivity::class.java

    fun proxySettingsActivity(): Class<out Activity> = ProxySettingsActivity::class.java

    fun removeContactsActivity(): Class<out Activity> = RemoveContactsActivity::class.java

    fun safetyModeSettingsActivity(): Class<out Activity> = SafetyModeSettingsActivity::class.java

    /**
     * DefaultTaskBase is used without an import, so it resolves in this package or the default
     * imports. The method only compiles because that class is an Activity subtype.
     */
    fun settingsDefaultActivity(): Class<out Activity> = DefaultTaskBase::class.java

    fun securityRootCompatActivity(): Class<out Activity> = SecurityRootCompatActivity::class.java

    /**
     * Comes from the notifications deeplinks package, so this is the entry that deep-link
     * dispatching can share with the rest of the settings screens.
     */
    fun settingsDispatchActivity(): Class<out Activity> = SettingsDispatchActivity::class.java

    fun settingsRootCompatActivity(): Class<out Activity> = SettingsRootCompatActivity::class.java

    /**
     * The only method typed Class<out Fragment>. Its value suits a fragment manager or fragment
     * factory rather than an Intent, and SettingsFragment resolves without an import.
     */
    fun settingsFragment(): Class<out Fragment> = SettingsFragment::class.java

    /**
     * The search results screen lives in its own search subpackage but is returned the same way as
     * the other destinations.
     */
    fun settingsSearchResultsActivity(): Class<out Activity> = SettingsSearchResultsActivity::class.java

    fun trendsPrefActivity(): Class<out Activity> = TrendsPrefActivity::class.java

    /**
     * TweetSettingsActivity2 is imported from the notifications settings package, not the app
     * settings package that holds most of these classes.
     */
    fun tweetSettingsActivity2(): Class<out Activity> = TweetSettingsActivity2::class.java

    fun twoFactorAuthSettingsActivity(): Class<out Activity> = TwoFactorAuthSettingsActivity::class.java

    fun yourAccountRootCompatActivity(): Class<out Activity> = YourAccountRootCompatActivity::class.java

    /**
     * The last default. Adding a destination means adding another method with a default body here,
     * which existing implementers inherit without any change.
     */
    fun yourTweetsSettingsActivity(): Class<out Activity> = YourTweetsSettingsActivity::class.java
}
