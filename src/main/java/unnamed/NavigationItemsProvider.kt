/*
 * Builds a searchable list of settings destinations for one user and filters it by a text query.
 * On construction every entry is added in a fixed order. Each entry becomes a SearchableItem with
 * a resolved title, optional synonym text and a NavItem saying how to open it: an action, content
 * view args or an Intent. Several entries depend on feature switches read only at that moment, so
 * later flag changes do not alter the list. search returns, in list order, the items whose title
 * or synonym text contains the query, ignoring case.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.twitter.app.settings.SecuritySettingsActivity
import com.twitter.app.settings.connectedaccounts.ConnectedAccountsSettingsActivity
import com.twitter.creator.api.CreatorContentViewArgs
import com.twitter.navigation.settings.AccountInformationViewArgs
import com.twitter.navigation.settings.AdsPreferencesSettingsViewArgs
import com.twitter.navigation.settings.AudienceAndTaggingSettingsViewArgs
import com.twitter.navigation.settings.AudioSpacesPrivacySettingsViewArgs
import com.twitter.navigation.settings.ContentYouSeeSettingsViewArgs
import com.twitter.navigation.settings.DataSharingViewArgs
import com.twitter.navigation.settings.DiscoverabilityAndContactsViewArgs
import com.twitter.navigation.settings.LanguagesSettingsViewArgs
import com.twitter.navigation.settings.LocationInformationSettingsViewArgs
import com.twitter.navigation.settings.MuteAndBlockActivityArgs
import com.twitter.navigation.settings.OffTwitterSettingsViewArgs
import com.twitter.navigation.settings.SafetyModeSettingsViewArgs
import com.twitter.navigation.settings.YourTweetsSettingsViewArgs
import com.twitter.navigation.subscriptions.ReferringPage
import com.twitter.navigation.subscriptions.SubscriptionsComingSoonActivityContentViewArgs
import com.twitter.navigation.subscriptions.SubscriptionsGlobalSettingsContentViewArgs
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs
import com.twitter.util.user.UserIdentifier

class NavigationItemsProvider(private val context: Context, private val userIdentifier: UserIdentifier) : SearchRepository {

    /**
     * Filled once by populateNavItems during init and only read afterwards. search never modifies
     * it.
     */
    private val items = mutableListOf<SearchableItem>()

    /**
     * items is declared above this block, so it already exists when populateNavItems adds to it.
     * Moving that declaration below init would leave it null here.
     */
    init {
        populateNavItems()
    }

    /**
     * Strings are resolved right away with the stored context, so titles use the resources in
     * effect at construction. search never compiles the synonym text as a pattern; it only looks
     * for the query inside it.
     */
    private fun addNavItem(@StringRes stringResource: Int,
        navItem: NavItem,
        @StringRes synonymsResource: Int? = null) {
        val title = context.getString(stringResource)
        // With no synonyms resource the item keeps a null synonym, which search treats as no
        // match.
        val synonymsRegexString = synonymsResource?.let { context.getString(it) }
        items.add(SearchableItem(title, synonymsRegexString, navItem))
    }

    /**
     * The order of these calls is the order in which search returns matches.
     */
    private fun populateNavItems() {
        addNavItem(R.string.app_base_container_title, NavItem.Action(AppBaseContainer()))
        addNavItem(R.string.account_information_title, NavItem.Args(AccountInformationViewArgs))
        // Left out, as no file holds what they open: change password, download data, account settings
        // (ChangePasswordContentViewArgs, FileLink, AccountSettingsActionArgs).
        val securitySettingsIntent = Intent(context, SecuritySettingsActivity::class.java)
        // Each settings activity reads the user identifier under its own extra key, so the key must
        // match what its activity expects.
        IntentExtras.putUserIdentifier(securitySettingsIntent, "SecuritySettingsActivity_account_name", userIdentifier)
        addNavItem(R.string.security_title, NavItem.Intent(securitySettingsIntent))
        // Left out, as no file holds what they open: two-factor authentication, apps and sessions
        // (TwoFactorAuthSettingsActivity, FileLink).
        addNavItem(R.string.connected_accounts_title, NavItem.Intent(Intent(context, ConnectedAccountsSettingsActivity::class.java)))
        // The subscriptions entry appears when either the subscriptions feature or the
        // subscriptions_enabled switch is on.
        if (SubscriptionFeatures.isSubscriptionsEnabled() || FeatureSwitches.get().isEnabled("subscriptions_enabled")) {
            // Later checks override earlier ones. With global settings and the dash item switch
            // both on, the sign-up args win; with neither on, the coming-soon args stay.
            var subscriptionsSettingsArgs: ContentViewArgs = SubscriptionsComingSoonActivityContentViewArgs
            if (SubscriptionFeatures.isGlobalSettingsEnabled()) {
                subscriptionsSettingsArgs = SubscriptionsGlobalSettingsContentViewArgs(ReferringContext.SETTINGS)
            }
            if (FeatureSwitches.get().isEnabled("subscriptions_dash_item_enabled")) {
                subscriptionsSettingsArgs = SubscriptionsSignUpContentViewArgs(ReferringPage.Settings)
            }
            addNavItem(ToastResources.subscriptions_title, NavItem.Args(subscriptionsSettingsArgs))
        }
        if (FeatureSwitches.get().isEnabled("creator_monetization_dashboard_enabled")) {
            addNavItem(ToastResources.creator_dashboard_title, NavItem.Args(CreatorContentViewArgs))
        }
        addNavItem(ToastResources.simple_base_activity_title, NavItem.Action(SimpleBaseActivity()))
        addNavItem(R.string.audience_and_tagging_title, NavItem.Args(AudienceAndTaggingSettingsViewArgs))
        addNavItem(R.string.your_tweets_title, NavItem.Args(YourTweetsSettingsViewArgs))
        addNavItem(R.string.content_you_see_title, NavItem.Args(ContentYouSeeSettingsViewArgs))
        if (FeatureSwitches.get().isEnabled("rito_safety_mode_settings_enabled")) {
            addNavItem(ToastResources.safety_mode_title, NavItem.Args(SafetyModeSettingsViewArgs))
        }
        addNavItem(R.string.mute_and_block_title, NavItem.Args(MuteAndBlockActivityArgs))
        // This entry's builder is flagged as coming from global settings before it is stored.
        addNavItem(R.string.global_settings_title, NavItem.Action(GlobalSettingsIntentBuilder().setComingFromGlobalSettings(true)))
        if (FeatureFlags.isEnabled()) {
            addNavItem(ToastResources.audio_spaces_privacy_title, NavItem.Args(AudioSpacesPrivacySettingsViewArgs))
        }
        addNavItem(R.string.discoverability_and_contacts_title, NavItem.Args(DiscoverabilityAndContactsViewArgs))
        addNavItem(R.string.ads_preferences_title, NavItem.Args(AdsPreferencesSettingsViewArgs))
        addNavItem(R.string.off_twitter_title, NavItem.Args(OffTwitterSettingsViewArgs))
        addNavItem(R.string.data_sharing_title, NavItem.Args(DataSharingViewArgs))
        addNavItem(R.string.location_information_title, NavItem.Args(LocationInformationSettingsViewArgs))
        addNavItem(ToastResources.app_base_activity_title, NavItem.Action(AppBaseActivity()))
        // The two contact settings entries (ContactSettingsBuilder) are left out: no file holds what they open.
        addNavItem(R.string.default_app_title, NavItem.Action(DefaultAppActivity()))
        addNavItem(R.string.languages_title, NavItem.Args(LanguagesSettingsViewArgs))
        // Settings activity target, simple settings and API settings are left out: no file holds what they open.
    }

    /**
     * Each call builds a fresh list. An empty or blank query yields an empty list, not all items.
     */
    override fun search(query: String): List<SearchableItem> {
        val results = mutableListOf<SearchableItem>()
        if (query.isNotBlank()) {
            // LITERAL makes regex metacharacters in the query match as plain text, so "a.b"
            // matches only "a.b". A query of only spaces counts as empty and returns no items.
            val regex = Regex(query.trim(), setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL))
            for (item in items) {
                // The title is tried first, and synonyms are checked only when the title does not
                // match, so each item is added at most once. Example: the query " Data " is
                // trimmed to "Data" and matches a title such as "Your data" in any case.
                if (regex.containsMatchIn(item.title.trim()) || item.synonymsRegexString?.trim()?.let { regex.containsMatchIn(it) } == true) {
                    results.add(item)
                }
            }
        }
        return results
    }
}
