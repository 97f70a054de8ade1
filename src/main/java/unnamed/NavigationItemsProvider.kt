package unnamed

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.twitter.app.account.changepassword.ChangePasswordContentViewArgs
import com.twitter.app.settings.SecuritySettingsActivity
import com.twitter.app.settings.TwoFactorAuthSettingsActivity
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

/**
 * Builds the fixed list of searchable settings entries once, at construction, and then only
 * filters it. Feature switches are read only while the list is built, so later toggles take effect
 * only in a new provider.
 */
class NavigationItemsProvider(private val context: Context, private val userIdentifier: UserIdentifier) : SearchableItemsProvider {

    private val items = mutableListOf<SearchableItem>()

    init {
        populateNavItems()
    }

    private fun addNavItem(@StringRes stringResource: Int,
        navItem: NavItem,
        @StringRes synonymsResource: Int? = null) {
        val title = context.getString(stringResource)
        // Synonyms are optional. Without a resource the item is found by its title alone.
        val synonymsRegexString = synonymsResource?.let { context.getString(it) }
        items.add(SearchableItem(title, synonymsRegexString, navItem))
    }

    private fun populateNavItems() {
        addNavItem(R.string.app_base_container_title, NavItem.Action(AppBaseContainer()))
        addNavItem(R.string.account_information_title, NavItem.Args(AccountInformationViewArgs))
        addNavItem(R.string.change_password_title, NavItem.Args(ChangePasswordContentViewArgs(userIdentifier)))
        val downloadDataUrl = context.getString(R.string.download_data_url)
        val downloadDataTitle = context.getString(R.string.download_data_item_title)
        // The download-data entry opens a FileLink whose title and URL both come from string
        // resources.
        val showDownloadDataAction = FileLink.Builder().setTitle(downloadDataTitle).setUrl(downloadDataUrl).build()
        addNavItem(R.string.download_data_item_title, NavItem.Action(showDownloadDataAction))
        addNavItem(R.string.account_settings_action_title, NavItem.Action(AccountSettingsActionArgs()))
        val securitySettingsIntent = Intent(context, SecuritySettingsActivity::class.java)
        // Each settings activity reads the user identifier under its own extra key. This key and
        // the one below differ, so each must match what its activity expects.
        securitySettingsIntent.putUserIdentifier("SecuritySettingsActivity_account_name", userIdentifier)
        addNavItem(R.string.security_title, NavItem.Intent(securitySettingsIntent))
        val twoFactorAuthIntent = Intent(context, TwoFactorAuthSettingsActivity::class.java)
        twoFactorAuthIntent.putUserIdentifier("SecuritySettingsActivity_account_id", userIdentifier)
        addNavItem(ToastResources.two_factor_auth_title, NavItem.Intent(twoFactorAuthIntent))
        val authorizedAppListDeeplink = context.getString(ToastResources.connected_apps_and_sessions)
        val authorizedAppListTitle = context.getString(ToastResources.apps_and_sessions_title)
        val showAuthorizedAppListAction = FileLink.Builder().setTitle(authorizedAppListTitle).setUrl(authorizedAppListDeeplink).build()
        addNavItem(R.string.apps_and_sessions_item_title, NavItem.Action(showAuthorizedAppListAction))
        addNavItem(R.string.connected_accounts_title, NavItem.Intent(Intent(context, ConnectedAccountsSettingsActivity::class.java)))
        // The subscriptions entry is shown if either check passes.
        if (SubscriptionFeatures.isSubscriptionsEnabled() || FeatureSwitches.get().isEnabled("subscriptions_enabled")) {
            // Later checks override earlier ones: the dash-item switch wins over global settings,
            // which wins over this coming-soon default.
            var subscriptionsSettingsArgs: ContentViewArgs = SubscriptionsComingSoonActivityContentViewArgs
            if (SubscriptionFeatures.isGlobalSettingsEnabled()) {
                subscriptionsSettingsArgs = SubscriptionsGlobalSettingsContentViewArgs(SubscriptionsSource.SETTINGS)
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
        // These two contact-settings entries differ only in their allowed and shown flags.
        addNavItem(R.string.contact_settings_allowed_title, NavItem.Action(ContactSettingsBuilder().setAllowed(true).setShown(false)))
        addNavItem(R.string.contact_settings_shown_title, NavItem.Action(ContactSettingsBuilder().setAllowed(false).setShown(true)))
        addNavItem(R.string.default_app_title, NavItem.Action(DefaultAppActivity()))
        addNavItem(R.string.settings_activity_target_title, NavItem.Action(SettingsActivityTarget()))
        addNavItem(R.string.simple_settings_title, NavItem.Action(SimpleSettingsArgs()))
        addNavItem(R.string.languages_title, NavItem.Args(LanguagesSettingsViewArgs))
        addNavItem(R.string.api_settings_title, NavItem.Action(ApiSettingsActivity()))
    }

    /**
     * An empty query returns an empty list, not every item. Results keep the order in which items
     * were added.
     */
    override fun search(query: String): List<SearchableItem> {
        val results = mutableListOf<SearchableItem>()
        if (query.isNotEmpty()) {
            // LITERAL makes regex metacharacters in the query match as plain text, so "a.b"
            // matches only "a.b". Because the query is trimmed after the emptiness check, a query
            // of only spaces becomes an empty pattern, which matches every item.
            val regex = Regex(query.trim(), setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL))
            for (item in items) {
                // A hit in either the title or the synonyms text counts. The "== true" treats an
                // item with no synonyms as no match.
                if (regex.containsMatchIn(item.title.trim()) || item.synonymsRegexString?.trim()?.let { regex.containsMatchIn(it) } == true) {
                    results.add(item)
                }
            }
        }
        return results
    }
}
