/*
 * Holds the settings for one newsletter, built only through its nested Builder because the
 * constructor is private. Callers chain the setters, each of which returns the same builder, and
 * then call build once all required values are in. Newsletter info, profile info and account
 * analytics are required. The subscriptions flag defaults to false and the sample issue URL
 * defaults to null.
 */
package unnamed

class NewsletterConfig private constructor(
    val newsletterInfo: ShareCardText,
    val profileInfo: NewsletterProfileInfo,
    val accountAnalytics: SubscriberCounts,
    val profileSubscriptionsEnabled: Boolean,
    val sampleIssueUrl: String?
) {
    class Builder {
        /**
         * A lateinit field, so calling build before its setter throws
         * UninitializedPropertyAccessException; the next two fields behave the same way.
         */
        private lateinit var newsletterInfo: ShareCardText
        private lateinit var profileInfo: NewsletterProfileInfo
        private lateinit var accountAnalytics: SubscriberCounts
        private var profileSubscriptionsEnabled = false
        private var sampleIssueUrl: String? = null

        /**
         * Copies the builder's current values, so later setter calls do not change a config that
         * is already built.
         */
        fun build(): NewsletterConfig {
            return NewsletterConfig(
                newsletterInfo,
                profileInfo,
                accountAnalytics,
                profileSubscriptionsEnabled,
                sampleIssueUrl
            )
        }

        fun setNewsletterInfo(newsletterInfo: ShareCardText): Builder {
            this.newsletterInfo = newsletterInfo
            return this
        }

        fun setProfileInfo(profileInfo: NewsletterProfileInfo): Builder{
            this.profileInfo = profileInfo
            return this
        }

        fun setAccountAnalytics(accountAnalytics: SubscriberCounts): Builder {
            this.accountAnalytics = accountAnalytics
            return this
        }

        fun setSubscriptionsEnabled(subscriptionsEnabled: Boolean): Builder {
            profileSubscriptionsEnabled = subscriptionsEnabled
            return this
        }

        /**
         * Accepts null, which keeps the URL absent.
         */
        fun setSampleIssueUrl(sampleIssueUrl: String?): Builder {
            this.sampleIssueUrl = sampleIssueUrl
            return this
        }
    }
}
