/*
 * Reads the inline reply bar composer type from FeatureConfig and reports whether the all-actions
 * or multi-media variant is selected; either one enables the inline composer.
 */
package unnamed

object TweetDetailComposerFlags {
    @JvmStatic
    fun isAllActionsComposer(): Boolean {
        val string = FeatureConfig.get().getString("tweet_detail_inline_reply_bar_full_composer_type")
        return string == "all_actions"
    }

    @JvmStatic
    fun isInlineComposerEnabled() = isAllActionsComposer() || isMultiMediaComposer()

    @JvmStatic
    fun isMultiMediaComposer(): Boolean {
        val string = FeatureConfig.get().getString("tweet_detail_inline_reply_bar_full_composer_type")
        return string == "multi_media"
    }
}
