/*
 * Fills a subscription settings screen and wires click handlers that log analytics events and
 * navigate to help, support, account-management or deep-link destinations. During
 * onCreatePreferences it subscribes to the settings repository's feature set. Each feature becomes
 * a Preference inside feature_settings_category, and that category is removed when the set is
 * empty or loading fails. The ad-free articles preferences are wired only when the
 * subscriptions_feature_1006 switch is on; otherwise their whole category is removed. Repository
 * and navigator are both lazy, so neither is created until first use.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.preference.Preference
import com.twitter.navigation.subscriptions.ManageAccountsActivityContentViewArgs
import com.twitter.ui.widget.TwitterPreferenceCategory
import com.twitter.util.user.UserIdentifier

class SubscriptionSettingsFragment : BaseSettingsFragment() {
    /**
     * Resolved on first access through settingsRepository, so the app-wide service lookup happens
     * only once loadFeatureSettings runs.
     */
    private val settingsRepositoryProvider: Lazy<SettingsProvider9> =
        lazy { AppServiceProvider.Companion.instance().getRequestConfig() }
    /**
     * Lazy because requireActivity throws when the fragment is not attached; it is first touched
     * when a feature with a deep link is turned into a preference.
     */
    private val navigatorProvider: Lazy<TweetDetailSource> = lazy {
        TweetDetailSource(
            requireActivity(), UserIdentifier.Companion.getCurrent2()
        )
    }
    private val settingsRepository: SettingsProvider9
        private get() = settingsRepositoryProvider.value
    private val uriNavigator: TweetDetailSource
        private get() = navigatorProvider.value

    private fun addFeaturePreferences(preferences: List<Preference?>) {
        // The cast throws if the key is absent or is not a TwitterPreferenceCategory; removeAll
        // drops entries from any earlier load, so a second result replaces features instead of
        // duplicating them.
        val preferenceCategory =
            findPreference<Preference>("feature_settings_category") as TwitterPreferenceCategory
        preferenceCategory.removeAll()
        val iterator: Iterator<*> = preferences.iterator()
        while (iterator.hasNext()) {
            val preference = iterator.next() as Preference
            preferenceCategory.addPreference(preference)
        }
        updateVisibility()
    }

    public override fun onCreatePreferences(rootKey: Bundle?, key: String?) {
        // Every lookup below uses !!, so each key must exist in the preference screen or this
        // method throws NullPointerException.
        super.onCreatePreferences(rootKey, key)
        val fs = FeatureSwitches.getCurrent()
        // Loading starts before the listeners are wired; its outcome arrives later in
        // onFeaturePreferencesLoaded or onFeaturePreferencesError.
        loadFeatureSettings()
        if (fs.isFeatureEnabled("subscriptions_feature_1006", false)) {
            findPreference<Preference>("ad_free_articles_help")!!.setOnPreferenceClickListener { preference ->
                onHelpCenterClick(
                    preference
                )
            }
            findPreference<Preference>("ad_free_articles_sites")!!.setOnPreferenceClickListener { preference ->
                onSitesClick(
                    preference
                )
            }
            findPreference<Preference>("ad_free_articles_impact")!!.setOnPreferenceClickListener { preference ->
                onImpactClick(
                    preference
                )
            }
        } else {
            // With the switch off the whole ad-free category is removed, so its three child
            // preferences need no listeners.
            PreferenceScreenUtils.removePreference(getPreferenceScreen(), "ad_free_articles_category")
        }
        findPreference<Preference>("manage_subscription")!!.setOnPreferenceClickListener { preference ->
            onManageSubscriptionClick(
                preference
            )
        }
        findPreference<Preference>("help_center")!!.setOnPreferenceClickListener { preference ->
            onBlueHelpCenterClick(
                preference
            )
        }
        findPreference<Preference>("get_support")!!.setOnPreferenceClickListener { preference ->
            onSupportClick(preference)
        }
    }

    protected override fun getPreferenceKeys(): Array<String> {
        // Hands the companion's fixed key list to the base class.
        return preferenceKeys
    }

    protected override fun getPreferencesResId(): Int {
        return ResourceIds23.TITLE_STYLE
    }

    private fun loadFeatureSettings() {
        val preference = findPreference<Preference>("feature_settings_category") as TwitterPreferenceCategory
        // The repository's settings are turned into preferences by buildFeaturePreferences,
        // success and failure go to the two handlers, and the resulting subscription is passed to
        // addDisposable.
        addDisposable(
            settingsRepository.settings
                .K { features -> buildFeaturePreferences(preference, features) }
                .Y({ preferences -> onFeaturePreferencesLoaded(preferences) }) { error -> onFeaturePreferencesError(error) })
    }

    private fun buildFeaturePreferences(preference: TwitterPreferenceCategory, features: Set<*>): List<Preference> {
        // Each element must be a SubscriptionProductFeature or the cast throws ClassCastException;
        // the output follows the set's iteration order and is presized, so three features yield a
        // three-element list.
        val featureItems = features as Iterable<*>
        val destination = ArrayList<Preference>(features.size)
        val iterator: Iterator<*> = featureItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next() as SubscriptionProductFeature
            destination.add(createFeaturePreference(preference.context, item))
        }
        return destination
    }

    private fun onFeaturePreferencesLoaded(preferences: List<*>) {
        // An empty feature set removes the category rather than leaving it with no children.
        if (!preferences.isEmpty()) {
            addFeaturePreferences(preferences as List<Preference?>)
        } else {
            PreferenceScreenUtils.removePreference(getPreferenceScreen(), "feature_settings_category")
        }
    }

    private fun onFeaturePreferencesError(error: Throwable) {
        // The error is reported and the category is removed, so no empty or partly filled feature
        // section stays on screen.
        ErrorReporter.getInstance().report(error)
        PreferenceScreenUtils.removePreference(getPreferenceScreen(), "feature_settings_category")
    }

    /**
     * Like every click handler here it returns true, telling the preference framework the click
     * was handled.
     */
    private fun onHelpCenterClick(preference: Preference): Boolean {
        getAppComponent().getNavigator().navigate(IntentArgs(Uri.parse(getString(R.string.ad_free_help_center_url))))
        // This handler navigates before logging, whereas onSitesClick and onImpactClick log first.
        Analytics.log(
            ClientEventLog(UserIdentifier.Companion.getCurrent2())
                .setEventName(
                    EventName.Companion.create(
                        "subscriptions",
                        "settings",
                        "",
                        "ad_free_articles_help",
                        "click"
                    )
                )
        )
        return true
    }

    private fun onSitesClick(preference: Preference): Boolean {
        Analytics.log(
            ClientEventLog(UserIdentifier.Companion.getCurrent2())
                .setEventName(
                    EventName.Companion.create(
                        "subscriptions",
                        "settings",
                        "",
                        "ad_free_articles_sites",
                        "click"
                    )
                )
        )
        // Navigates with the composer disabled to the fixed timeline tag.
        getAppComponent().getNavigator().navigate(
            ComposerArgsBuilder().setComposerEnabled(false)
                .setTimelineTag("1448014243245150209").build()
        )
        return true
    }

    private fun onImpactClick(preference: Preference): Boolean {
        Analytics.log(
            ClientEventLog(UserIdentifier.Companion.getCurrent2())
                .setEventName(
                    EventName.Companion.create(
                        "subscriptions",
                        "settings",
                        "",
                        "ad_free_articles_impact",
                        "click"
                    )
                )
        )
        // Builds a fresh TweetDetailSource from mAccountId instead of reusing uriNavigator, which
        // is tied to the current user.
        TweetDetailSource(requireActivity(), mAccountId).open(getString(R.string.scroll_impact_url))
        return true
    }

    private fun onManageSubscriptionClick(preference: Preference): Boolean {
        // Launches account management through the navigator's launch call with the singleton args
        // object.
        getAppComponent().getNavigator().launch(ManageAccountsActivityContentViewArgs.INSTANCE)
        return true
    }

    private fun onBlueHelpCenterClick(preference: Preference): Boolean {
        getAppComponent().getNavigator().navigate(IntentArgs(Uri.parse(getString(R.string.twitter_blue_help_center_url))))
        return true
    }

    private fun onSupportClick(preference: Preference): Boolean {
        getAppComponent().getNavigator().navigate(IntentArgs(Uri.parse(getString(R.string.twitter_blue_support_url))))
        return true
    }

    private fun createFeaturePreference(context: Context, subscriptionProductFeature: SubscriptionProductFeature): Preference {
        val preference = Preference(context)
        // The feature id becomes the preference key, and name and summary become title and
        // summary.
        preference.setKey(subscriptionProductFeature.getId())
        preference.setTitle(subscriptionProductFeature.getName())
        preference.setSummary(subscriptionProductFeature.getSummary())
        val iconRes = subscriptionProductFeature.getIconRes()
        // The icon is optional; a null icon resource leaves the preference without one.
        if (iconRes != null) {
            preference.setIcon(
                iconRes.toInt()
            )
        }
        val featureDeeplink = subscriptionProductFeature.getDeeplink()
        // Only features with a deep link get a click listener; the rest are added without one.
        if (featureDeeplink != null) {
            preference.setOnPreferenceClickListener(
                DeepLinkClickListener(
                    featureDeeplink,
                    uriNavigator
                )
            )
        }
        // Visibility is forced on for every created preference.
        preference.setVisible(true)
        return preference
    }

    /**
     * A nested, non-inner class holding only the link and navigator, so it keeps no reference to
     * the fragment.
     */
    private class DeepLinkClickListener(private val deepLink: String, private val uriNavigator: TweetDetailSource) :
        Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            // Wraps the stored deep link with LinkBuilder, navigates through the shared navigator
            // and consumes the click by returning true.
            uriNavigator.navigate(
                LinkBuilder()
                    .setUrl(deepLink)
                    .build()
            )
            return true
        }
    }

    companion object {
        /**
         * Returned by getPreferenceKeys; the feature and ad-free keys match those looked up or
         * removed above.
         */
        private val preferenceKeys = arrayOf(
            "feature_settings_category",
            "undo_tweet_settings",
            "app_icon_settings",
            "top_articles_settings",
            "manage_subscription",
            "help_center",
            "get_support",
            "twitter_blue_header",
            "labs_settings",
            "ad_free_articles_category",
            "ad_free_articles_sites",
            "ad_free_articles_impact",
            "ad_free_articles_help"
        )
    }
}
