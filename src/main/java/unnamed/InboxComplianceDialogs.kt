package unnamed

import android.app.Activity

interface InboxComplianceDialogs {

    /**
     * Builds the view options of the dialog explaining how users are kept safe, linking to the privacy policy.
     */
    fun buildPrivacyDialog(activity: Activity): TimelineItem5 {
        val resources = activity.resources
        val headerCopy = resources.getString(CommonStrings.how_we_keep_you_safe_title)
        val targetCopy = resources.getString(CommonStrings.feedback_privacy_policy)
        val link = resources.getString(R.string.privacy_policy_url)
        // The link text is formatted into the blurb so that it can be located and turned into a
        // URL entity.
        val blurb = resources.getString(CommonStrings.settings_privacy_dm_privacy_settings_drawer_blurb, targetCopy)
        // If the translated blurb does not contain targetCopy verbatim, indexOf returns -1 and the
        // link range starts before the text.
        val linkStartIndex = blurb.indexOf(targetCopy)
        // The end is start plus length; with the link text at index 9 and 14 characters long, the
        // range is 9 to 23.
        val linkEndIndex = linkStartIndex + targetCopy.length

        val entities = ItemBinderMatchers.singletonMap(
            RichTextUrlEntity.RichTextUrlEntityBuilder().setUrl(
                Link.LinkBuilder().setUrl(link).build()
            ).createInstance(), Range2(linkStartIndex, linkEndIndex)
        )

        // Both texts are capped by setLimit(2); the cover has an empty identifier and dismisses
        // with empty text.
        return TimelineItem5.Builder().setLimit(2).setOwner(
            BaseEntityMap(
                headerCopy, emptyMap(), 0
            )
        ).setTarget(
            BaseEntityMap(
                blurb, entities, 0
            )
        ).setLabel(resources.getString(CommonStrings.settings_privacy_dm_privacy_settings_drawer_copay)).setPrimaryCover(
            TimelineCoverBehavior(
                "", TimelineCoverBehavior.DismissBehavior(BaseEntityMap.EMPTY), emptyList(), null, 0, IconType2.NONE
            )
        ).build()
    }

    /**
     * Builds the view options of the safety dialog.
     */
    fun buildSafetyDialog(activity: Activity): TimelineItem5 {
        val resources = activity.resources
        val headerCopy = resources.getString(CommonStrings.settings_privacy_dm_privacy_settings_drawer_safety_blocked)
        // The blurb embeds the current pinned-conversation limit from DmFeatureFlags, so it
        // changes when that flag changes.
        val blurb = resources.getString(CommonStrings.settings_privacy_dm_privacy_settings_drawer_safety_mutedtext, DmFeatureFlags.conversationLabelsMaxPinnedCount)

        // Unlike the privacy dialog, this dialog passes 1 instead of 0 to each BaseEntityMap and cover
        // and sets enabled explicitly.
        return TimelineItem5.Builder().setLimit(2).setOwner(
            BaseEntityMap(headerCopy, emptyMap(), 1)
        ).setTarget(
            BaseEntityMap(blurb, emptyMap(), 1)
        ).setLabel(resources.getString(CommonStrings.settings_privacy_dm_privacy_settings_drawer_safety_button)).setPrimaryCover(
            TimelineCoverBehavior(
                "", TimelineCoverBehavior.DismissBehavior(BaseEntityMap.EMPTY), emptyList(), null, 1, IconType2.NONE
            )
        ).setEnabled(true).build()
    }

    /**
     * Loads the DM inbox for the given view lifecycle.
     */
    fun loadDmInbox(
        dmInboxRepository: DmInboxRepository, viewLifecycle: ViewLifecycle2
    ): DataSource3<ConstantFunction, ResultHolder<ItemList4<Any>>> = dmInboxRepository.observeInbox(viewLifecycle, true).cast()

    /**
     * Creates the compliance cover dialog for the given view options.
     */
    fun createCoverDialog(viewOptions: TimelineItem5): ComplianceCoverDialog =
        ContentArgs.Builder(4344).setViewOptions(viewOptions).build()
}
