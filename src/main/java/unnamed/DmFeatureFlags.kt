/*
 * Static accessors for direct-message feature switches. Each call reads
 * FeatureSwitches.getInstance() again, so nothing is cached here. Numeric getters pass a fallback
 * value along with the key, and getBoolean calls pass false. Several flags only hold when another
 * one does too: the 2022h1 incremental holdback gates message search results, attachment previews,
 * pinned labels and individual share-sheet sends, and server search gates quick-share server
 * search. One property reads user settings from AppState instead of feature switches.
 */
package unnamed

object DmFeatureFlags {
    @JvmStatic
    fun isVdlEnabled(): Boolean {
        return FeatureSwitches.getInstance().isEnabled("dm_vdl_enabled")
    }

    @JvmStatic
    fun isVdlInboxP0Enabled(): Boolean {
        // True only when both the VDL switch and the inbox P0 switch are on.
        return isVdlEnabled() && FeatureSwitches.getInstance().isEnabled("dm_vdl_inbox_p0_enabled")
    }

    @get:JvmStatic
    val isArgentinaEducationModalEnabled: Boolean
        get() = FeatureSwitches.getInstance().isEnabled("dm_voice_argentina_education_modal_enabled")

    @get:JvmStatic
    val isBrazilEducationModalEnabled: Boolean
        get() = FeatureSwitches.getInstance().isEnabled("dm_voice_brazil_education_modal_enabled")

    @get:JvmStatic
    val isIndiaEducationModalEnabled: Boolean
        get() = FeatureSwitches.getInstance().isEnabled("dm_voice_india_education_modal_enabled")

    @get:JvmStatic
    val isJapanEducationModalEnabled: Boolean
        get() = FeatureSwitches.getInstance().isEnabled("dm_voice_japan_education_modal_enabled")

    @get:JvmStatic
    val isNigeriaEducationModalEnabled: Boolean
        get() = FeatureSwitches.getInstance().isEnabled("dm_voice_nigeria_education_modal_enabled")

    @JvmStatic
    fun isVoiceCreationEnabled(): Boolean {
        return FeatureSwitches.getInstance().isEnabled("dm_voice_creation_enabled")
    }

    @JvmStatic
    fun isVoiceRenderingEnabled(): Boolean {
        return FeatureSwitches.getInstance().isEnabled("dm_voice_rendering_enabled")
    }

    @get:JvmStatic
    val isTurkeyEducationModalEnabled: Boolean
        get() = FeatureSwitches.getInstance().isEnabled("dm_voice_turkey_education_modal_enabled")

    @JvmStatic
    fun getMaxGroupSize(): Int {
        // 20 is the fallback passed to getInt.
        return FeatureSwitches.getInstance().getInt("dm_max_group_size", 20)
    }

    @JvmStatic
    fun getSettingsInfoPagePollingIntervalSeconds(): Int {
        return FeatureSwitches.getInstance().getInt("dm_settings_info_page_polling_interval_seconds", 10)
    }

    @JvmStatic
    fun getInboxSearchGroupsBucketSize(): Int {
        return FeatureSwitches.getInstance().getInt("dm_inbox_search_groups_bucket_size", 5)
    }

    @JvmStatic
    fun getConversationLabelsMaxPinnedCount(): Int {
        return FeatureSwitches.getInstance().getInt("dm_conversation_labels_max_pinned_count", 6)
    }

    @JvmStatic
    fun getInboxSearchMaxRecentSearchesStored(): Int {
        return FeatureSwitches.getInstance().getInt("dm_inbox_search_max_recent_searches_stored", 3)
    }

    @JvmStatic
    fun getShareSheetSendIndividuallyMaxCount(): Long {
        // Returns a Long with a fallback of 20. getShareSheetSendCount narrows it to an Int.
        return FeatureSwitches.getInstance().getLong("dm_share_sheet_send_individually_max_count", 20L)
    }

    @JvmStatic
    fun getShareSheetSendCount(): Int {
        // For example, with individual sends enabled and the fallback in effect, the result is 20.
        // Otherwise it is DmShareLimits.getDefaultMaxCount().
        return if (isShareSheetSendIndividuallyEnabled()) {
            getShareSheetSendIndividuallyMaxCount().toInt()
        } else {
            DmShareLimits.getDefaultMaxCount()
        }
    }

    @JvmStatic
    fun isInboxSearchMessageResultsEnabled(): Boolean {
        // Needs both the holdback switch and this boolean, which falls back to false.
        return isIncrementalHoldbackEnabled() && FeatureSwitches.getInstance().getBoolean("dm_inbox_search_message_results_enabled", false)
    }

    @JvmStatic
    fun isInboxSearchMessageAttachmentPreviewsEnabled(): Boolean {
        // Needs three switches in turn: the holdback, message results and this one.
        return isInboxSearchMessageResultsEnabled() && FeatureSwitches.getInstance().getBoolean("dm_inbox_search_message_attachment_previews_enabled", false)
    }

    @JvmStatic
    fun getInboxSearchMessagesBucketSize(): Int {
        return FeatureSwitches.getInstance().getInt("dm_inbox_search_messages_bucket_size", 5)
    }

    @JvmStatic
    fun isInboxSearchModularResultsEnabled(): Boolean {
        return FeatureSwitches.getInstance().getBoolean("dm_inbox_search_modular_results_enabled", false)
    }

    @JvmStatic
    fun getInboxSearchPeopleBucketSize(): Int {
        return FeatureSwitches.getInstance().getInt("dm_inbox_search_people_bucket_size", 5)
    }

    @JvmStatic
    fun getInboxSearchDebounceMs(): Long {
        // The debounce delay in milliseconds, with a fallback of 200.
        return FeatureSwitches.getInstance().getLong("dm_inbox_search_debounce_ms", 200L)
    }

    @JvmStatic
    fun getAndroidDmInboxCacheMaxEntryLimit(): Int {
        // The maximum number of inbox cache entries, with a fallback of 2000.
        return FeatureSwitches.getInstance().getInt("android_dm_inbox_cache_max_entry_limit", 2000)
    }

    @JvmStatic
    fun isConversationLabelsPinnedEnabled(): Boolean {
        // Pinned labels also require the incremental holdback.
        return FeatureSwitches.getInstance().isEnabled("dm_conversation_labels_pinned_enabled") && isIncrementalHoldbackEnabled()
    }

    @JvmStatic
    fun isComposeCreateGroupEnabled(): Boolean {
        return FeatureSwitches.getInstance().isEnabled("dm_compose_create_group_enabled")
    }

    @JvmStatic
    fun isIncrementalHoldbackEnabled(): Boolean {
        // Several getters here require this switch: message results, attachment previews, pinned
        // labels and individual share-sheet sends.
        return FeatureSwitches.getInstance().isEnabled("direct_messages_incremental_holdback_2022h1")
    }

    @JvmStatic
    fun isInboxSearchConversationHighlightingEnabled(): Boolean {
        return FeatureSwitches.getInstance().getBoolean("dm_inbox_search_query_highlighting_conversation_results_enabled", false)
    }

    @JvmStatic
    fun isInboxSearchMessageHighlightingEnabled(): Boolean {
        return FeatureSwitches.getInstance().getBoolean("dm_inbox_search_query_highlighting_message_results_enabled", false)
    }

    @JvmStatic
    fun isEducationFlagsPromptEnabled(): Boolean {
        return FeatureSwitches.getInstance().isEnabled("dm_education_flags_prompt")
    }

    @get:JvmStatic
    val areBothUserSettingsEnabled: Boolean
        get() {
            // Reads the current user's settings, not feature switches. Both settings are read
            // before they are combined, so both calls always run.
            val userSettings = AppState.getCurrent().userSettings
            val firstSetting = userSettings.isFirstSettingEnabled()
            val secondSetting = userSettings.isSecondSettingEnabled()
            return firstSetting && secondSetting
        }

    @JvmStatic
    fun isConversationsNsfwMediaFilterEnabled(): Boolean {
        return FeatureSwitches.getInstance().getBoolean("dm_conversations_nsfw_media_filter_enabled", false)
    }

    @JvmStatic
    fun isInboxSearchQuickShareServerEnabled(): Boolean {
        // Quick-share server search also requires inbox server search.
        return isInboxSearchServerEnabled() && FeatureSwitches.getInstance().getBoolean("dm_inbox_search_quick_share_server_enabled", false)
    }

    @JvmStatic
    fun isReactionsLongPressAndroidEnabled(): Boolean {
        return FeatureSwitches.getInstance().isEnabled("dm_reactions_long_press_android_enabled")
    }

    @JvmStatic
    fun isQuickScrollButtonEnabled(): Boolean {
        return FeatureSwitches.getInstance().isEnabled("dm_quick_scroll_button_enabled")
    }

    @JvmStatic
    fun isInboxSearchServerEnabled(): Boolean {
        return FeatureSwitches.getInstance().getBoolean("dm_inbox_search_server_enabled", false)
    }

    @JvmStatic
    fun isShareSheetSendIndividuallyEnabled(): Boolean {
        // Also requires the holdback. getShareSheetSendCount picks its source from this result.
        return FeatureSwitches.getInstance().isEnabled("dm_share_sheet_send_individually_enabled") && isIncrementalHoldbackEnabled()
    }
}
