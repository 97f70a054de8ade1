/*
 * Turns newsletter-subscribe UI actions into analytics events and sends each one to
 * AnalyticsLogger2 at once. Each public log method compares the subscribe location with the
 * profile location string and hands off to one of a pair of private senders. The profile sender
 * fixes the first two name parts to "profile" and "profile_modules", while the other takes them
 * from ry. Each sender builds one ClientEventBuilder with one item and logs it; the only state is
 * the shared UserModelFactory.
 */
package unnamed

/**
 * All senders pass five name parts to EventNameBuilder.of: two context parts,
 * "newsletter_subscribe", an element that may be empty, and an action.
 */
class NewsletterEventLogger {

    /**
     * Used by the dismiss, impression and subscribe-button senders to build the item from id,
     * profile user and location.
     */
    private val userModelFactory = UserModelFactory()

    /**
     * Logs a click on the different-email option; the event carries only the subscribe location,
     * with no item id.
     */
    fun logDifferentEmailClick(newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        if (newsletterSource.subscribeLocation == LOCATION_TWITTER_PROFILE) {
            sendTwitterProfileDifferentEmailClick(newsletterSource)
        } else {
            sendDifferentEmailClick(newsletterSource, ry)
        }
    }

    /**
     * Logs a dismiss; the element part is empty, so the name ends with "newsletter_subscribe", "",
     * "dismiss".
     */
    fun logDismiss(id: String, profileUser: Tweet3, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        if (newsletterSource.subscribeLocation == LOCATION_TWITTER_PROFILE) {
            sendTwitterProfileDismiss(id, profileUser, newsletterSource)
        } else {
            sendDismiss(id, profileUser, newsletterSource, ry)
        }
    }

    /**
     * Logs an impression of the subscribe module; like dismiss, the element part is empty and the
     * item comes from the factory.
     */
    fun logImpression(id: String, profileUser: Tweet3, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        if (newsletterSource.subscribeLocation == LOCATION_TWITTER_PROFILE) {
            sendTwitterProfileImpression(id, profileUser, newsletterSource)
        } else {
            sendImpression(id, profileUser, newsletterSource, ry)
        }
    }

    /**
     * Logs a privacy link click; the item holds the location only.
     */
    fun logRevuePrivacyClick(newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        if (newsletterSource.subscribeLocation == LOCATION_TWITTER_PROFILE) {
            sendTwitterProfileRevuePrivacyClick(newsletterSource)
        } else {
            sendRevuePrivacyClick(newsletterSource, ry)
        }
    }

    /**
     * Logs a sample issue click, with the item id, both friendship flags and the sample issue
     * text; a null sample issue is sent as an empty string.
     */
    fun logSampleIssueClick(id: String, profileUser: Tweet3, sampleIssue: String?, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        if (newsletterSource.subscribeLocation == LOCATION_TWITTER_PROFILE) {
            sendTwitterProfileSampleIssueClick(id, profileUser, sampleIssue, newsletterSource)
        } else {
            sendSampleIssueClick(id, profileUser, sampleIssue, newsletterSource, ry)
        }
    }

    /**
     * Logs a terms link click; the item holds the location only.
     */
    fun logRevueTermsClick(newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        if (newsletterSource.subscribeLocation == LOCATION_TWITTER_PROFILE) {
            sendTwitterProfileRevueTermsClick(newsletterSource)
        } else {
            sendRevueTermsClick(newsletterSource, ry)
        }
    }

    /**
     * Logs a subscribe-button click with the factory-built user item.
     */
    fun logSubscribeButtonClick(id: String, profileUser: Tweet3, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        if (newsletterSource.subscribeLocation == LOCATION_TWITTER_PROFILE) {
            sendTwitterProfileSubscribeButtonClick(id, profileUser, newsletterSource)
        } else {
            sendSubscribeButtonClick(id, profileUser, newsletterSource, ry)
        }
    }

    /**
     * Logs an error message impression; errorMessage is passed through as given, null included.
     */
    fun logErrorImpression(id: String, errorMessage: String?, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        if (newsletterSource.subscribeLocation == LOCATION_TWITTER_PROFILE) {
            sendTwitterProfileErrorImpression(id, errorMessage, newsletterSource)
        } else {
            sendErrorImpression(id, errorMessage, newsletterSource, ry)
        }
    }

    /**
     * Logs a success message impression with item id and location.
     */
    fun logSuccessImpression(id: String, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        if (newsletterSource.subscribeLocation == LOCATION_TWITTER_PROFILE) {
            sendTwitterProfileSuccess(id, newsletterSource)
        } else {
            sendSuccessImpression(id, newsletterSource, ry)
        }
    }

    /**
     * Parses id with toLong, so a non-numeric id such as "abc" throws NumberFormatException and
     * nothing is logged.
     */
    private fun sendTwitterProfileSuccess(id: String, newsletterSource: SubscribeLocation) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ELEMENT_PROFILE, ELEMENT_PROFILE_MODULES, ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_SUCCESS_MSG, ACTION_IMPRESSION))
            .withItem(ScribeItem2.Builder()
                .setItemId(id.toLong())
                .setDetails(
                    ScribeDetails.Builder()
                    .setSubscribeLocation(newsletterSource.subscribeLocation)
                    .build()
                ).build())
        )
    }

    /**
     * With ry null the name becomes "", "", "newsletter_subscribe", "different_email", "click";
     * each context part falls back on its own.
     */
    private fun sendDifferentEmailClick(newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ry?.scribeComponent ?: "", ry?.scribeItem ?: "", ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_DIFFERENT_EMAIL, ACTION_CLICK))
            .withItem(ScribeItem2.Builder()
                .setDetails(ScribeDetails.Builder()
                        .setSubscribeLocation(newsletterSource.subscribeLocation)
                        .build()
                ).build())
        )
    }

    /**
     * Same item as the non-profile sender; only the first two name parts differ.
     */
    private fun sendTwitterProfileDifferentEmailClick(newsletterSource: SubscribeLocation) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ELEMENT_PROFILE, ELEMENT_PROFILE_MODULES, ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_DIFFERENT_EMAIL, ACTION_CLICK))
            .withItem(ScribeItem2.Builder()
                .setDetails(
                    ScribeDetails.Builder()
                        .setSubscribeLocation(newsletterSource.subscribeLocation)
                        .build()
                ).build())
        )
    }

    /**
     * The user item is built by the factory rather than by hand, so its fields are set there.
     */
    private fun sendDismiss(id: String, profileUser: Tweet3, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ry?.scribeComponent ?: "", ry?.scribeItem ?: "", ELEMENT_NEWSLETTER_SUBSCRIBE, "", ACTION_DISMISS))
            .withItem(userModelFactory.createNewsletterUser(id, profileUser, newsletterSource))
        )
    }

    /**
     * Differs from sendDismiss only in the fixed profile context parts.
     */
    private fun sendTwitterProfileDismiss(id: String, profileUser: Tweet3, newsletterSource: SubscribeLocation) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ELEMENT_PROFILE, ELEMENT_PROFILE_MODULES, ELEMENT_NEWSLETTER_SUBSCRIBE, "", ACTION_DISMISS))
            .withItem(userModelFactory.createNewsletterUser(id, profileUser, newsletterSource))
        )
    }

    /**
     * Context parts come from ry, each set to "" when ry or its field is null.
     */
    private fun sendImpression(id: String, profileUser: Tweet3, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ry?.scribeComponent ?: "", ry?.scribeItem ?: "", ELEMENT_NEWSLETTER_SUBSCRIBE, "", ACTION_IMPRESSION))
            .withItem(userModelFactory.createNewsletterUser(id, profileUser, newsletterSource))
        )
    }

    /**
     * Same item as sendImpression, under the profile context.
     */
    private fun sendTwitterProfileImpression(id: String, profileUser: Tweet3, newsletterSource: SubscribeLocation) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ELEMENT_PROFILE, ELEMENT_PROFILE_MODULES, ELEMENT_NEWSLETTER_SUBSCRIBE, "", ACTION_IMPRESSION))
            .withItem(userModelFactory.createNewsletterUser(id, profileUser, newsletterSource))
        )
    }

    /**
     * No id is needed, so this never throws on input; the item carries just the location.
     */
    private fun sendRevuePrivacyClick(newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ry?.scribeComponent ?: "", ry?.scribeItem ?: "", ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_REVUE_PRIVACY, ACTION_CLICK))
            .withItem(ScribeItem2.Builder()
                .setDetails(ScribeDetails.Builder()
                    .setSubscribeLocation(newsletterSource.subscribeLocation)
                    .build()
                ).build())
        )
    }

    /**
     * Profile twin of sendRevuePrivacyClick.
     */
    private fun sendTwitterProfileRevuePrivacyClick(newsletterSource: SubscribeLocation) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ELEMENT_PROFILE, ELEMENT_PROFILE_MODULES, ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_REVUE_PRIVACY, ACTION_CLICK))
            .withItem(ScribeItem2.Builder()
                .setDetails(ScribeDetails.Builder()
                    .setSubscribeLocation(newsletterSource.subscribeLocation)
                    .build()
                ).build())
        )
    }

    /**
     * Parses id with toLong, which throws on a non-numeric id before anything is logged.
     */
    private fun sendSampleIssueClick(id: String, profileUser: Tweet3, sampleIssue: String?, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        // Maps both null and "" to "", so setSampleIssue never receives null.
        val sampleIssueNonNull = if (sampleIssue.isNullOrEmpty()) "" else sampleIssue
        // Following is taken from isFlag2 and followedBy from isFlag1 of the same friendship
        // value.
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ry?.scribeComponent ?: "", ry?.scribeItem ?: "", ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_SAMPLE_ISSUE, ACTION_CLICK))
            .withItem(ScribeItem2.Builder()
                .setItemId(id.toLong())
                .setFollowing(FlagUtils.isFlag2(profileUser.friendship))
                .setFollowedBy(FlagUtils.isFlag1(profileUser.friendship))
                .setDetails(ScribeDetails.Builder()
                    .setSubscribeLocation(newsletterSource.subscribeLocation)
                    .build()
                )
                .setSampleIssue(sampleIssueNonNull)
                .build())
        )
    }

    /**
     * Same fields as sendSampleIssueClick, set in a different order, under the profile context.
     */
    private fun sendTwitterProfileSampleIssueClick(id: String, profileUser: Tweet3, sampleIssue: String?, newsletterSource: SubscribeLocation) {
        // Null or empty becomes "", as in the non-profile sender.
        val sampleIssueNonNull = if (sampleIssue.isNullOrEmpty()) "" else sampleIssue
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ELEMENT_PROFILE, ELEMENT_PROFILE_MODULES, ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_SAMPLE_ISSUE, ACTION_CLICK))
            .withItem(ScribeItem2.Builder()
                .setItemId(id.toLong())
                .setFollowing(FlagUtils.isFlag2(profileUser.friendship))
                .setFollowedBy(FlagUtils.isFlag1(profileUser.friendship))
                .setSampleIssue(sampleIssueNonNull)
                .setDetails(ScribeDetails.Builder()
                    .setSubscribeLocation(newsletterSource.subscribeLocation)
                    .build()
                )
                .build())
        )
    }

    /**
     * Item holds the location only, like the privacy click.
     */
    private fun sendRevueTermsClick(newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ry?.scribeComponent ?: "", ry?.scribeItem ?: "", ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_REVUE_TERMS, ACTION_CLICK))
            .withItem(ScribeItem2.Builder()
                .setDetails(ScribeDetails.Builder()
                    .setSubscribeLocation(newsletterSource.subscribeLocation)
                    .build()
                ).build())
        )
    }

    /**
     * Profile twin of sendRevueTermsClick.
     */
    private fun sendTwitterProfileRevueTermsClick(newsletterSource: SubscribeLocation) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ELEMENT_PROFILE, ELEMENT_PROFILE_MODULES, ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_REVUE_TERMS, ACTION_CLICK))
            .withItem(ScribeItem2.Builder()
                .setDetails(ScribeDetails.Builder()
                    .setSubscribeLocation(newsletterSource.subscribeLocation)
                    .build()
                ).build())
        )
    }

    /**
     * Element part "subscribe_btn" marks this as the button click, not an impression.
     */
    private fun sendSubscribeButtonClick(id: String, profileUser: Tweet3, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ry?.scribeComponent ?: "", ry?.scribeItem ?: "", ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_SUBSCRIBE_BTN, ACTION_CLICK))
            .withItem(userModelFactory.createNewsletterUser(id, profileUser, newsletterSource))
        )
    }

    /**
     * Differs from sendSubscribeButtonClick only in the fixed profile context parts.
     */
    private fun sendTwitterProfileSubscribeButtonClick(id: String, profileUser: Tweet3, newsletterSource: SubscribeLocation) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ELEMENT_PROFILE, ELEMENT_PROFILE_MODULES, ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_SUBSCRIBE_BTN, ACTION_CLICK))
            .withItem(userModelFactory.createNewsletterUser(id, profileUser, newsletterSource))
        )
    }

    /**
     * Parses id with toLong and passes errorMessage unchanged, so a null message reaches the
     * builder as null.
     */
    private fun sendErrorImpression(id: String, errorMessage: String?, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ry?.scribeComponent ?: "", ry?.scribeItem ?: "", ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_ERROR_MSG, ACTION_IMPRESSION))
            .withItem(ScribeItem2.Builder()
                .setItemId(id.toLong())
                .setErrorMessage(errorMessage)
                .setDetails(ScribeDetails.Builder()
                    .setSubscribeLocation(newsletterSource.subscribeLocation)
                    .build()
                ).build())
        )
    }

    /**
     * Sets the error message after the details rather than before; the fields sent are the same as
     * in sendErrorImpression.
     */
    private fun sendTwitterProfileErrorImpression(id: String, errorMessage: String?, newsletterSource: SubscribeLocation) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ELEMENT_PROFILE, ELEMENT_PROFILE_MODULES, ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_ERROR_MSG, ACTION_IMPRESSION))
            .withItem(ScribeItem2.Builder()
                .setItemId(id.toLong())
                .setDetails(ScribeDetails.Builder()
                    .setSubscribeLocation(newsletterSource.subscribeLocation)
                    .build()
                ).setErrorMessage(errorMessage)
                .build())
        )
    }

    /**
     * Same item as the profile success sender; only the context parts come from ry here.
     */
    private fun sendSuccessImpression(id: String, newsletterSource: SubscribeLocation, ry: ScribeAssociation?) {
        AnalyticsLogger2.log(ClientEventBuilder(EventNameBuilder.of(ry?.scribeComponent ?: "", ry?.scribeItem ?: "", ELEMENT_NEWSLETTER_SUBSCRIBE, ELEMENT_SUCCESS_MSG, ACTION_IMPRESSION))
            .withItem(ScribeItem2.Builder()
                .setItemId(id.toLong())
                .setDetails(ScribeDetails.Builder()
                    .setSubscribeLocation(newsletterSource.subscribeLocation)
                    .build()
                ).build())
        )
    }

    /**
     * Strings for the parts of each event name and the location check.
     */
    companion object {
        /**
         * Compared with == to the location of each call, so the match is exact and case-sensitive:
         * "Twitter-Profile" takes the ry path.
         */
        private const val LOCATION_TWITTER_PROFILE = "twitter-profile"
        private const val ACTION_CLICK = "click"
        private const val ACTION_DISMISS = "dismiss"
        private const val ACTION_IMPRESSION = "impression"
        private const val ELEMENT_PROFILE = "profile"
        private const val ELEMENT_PROFILE_MODULES = "profile_modules"
        /**
         * Third name part in every event sent by this class.
         */
        private const val ELEMENT_NEWSLETTER_SUBSCRIBE = "newsletter_subscribe"
        private const val ELEMENT_DIFFERENT_EMAIL = "different_email"
        private const val ELEMENT_REVUE_PRIVACY = "revue_privacy"
        private const val ELEMENT_SAMPLE_ISSUE = "sample_issue"
        private const val ELEMENT_REVUE_TERMS = "revue_terms"
        private const val ELEMENT_SUBSCRIBE_BTN = "subscribe_btn"
        private const val ELEMENT_ERROR_MSG = "error_msg"
        private const val ELEMENT_SUCCESS_MSG = "success_msg"
    }
}
