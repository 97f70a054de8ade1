/*
 * Maps feature switch strings to label variants, each carrying an optional string resource; only
 * VARIATION_NONE has no label.
 */
package unnamed

enum class MoreVariation(val featureSwitchValue: String, val stringResId: Int?) {
    VARIATION_NONE("none", null),
    VARIATION_SEE_MORE("see_more", VariationStrings.seeMore),
    VARIATION_DISCOVER_MORE("discover_more", VariationStrings.discoverMore),
    VARIATION_MORE("more", VariationStrings.more),
    VARIATION_BROWSE("browse", VariationStrings.browse),
    VARIATION_MORE_TWEETS("more_tweets", VariationStrings.moreTweets),
    VARIATION_BROWSE_TWEETS("browse_tweets", VariationStrings.browseTweets),
    VARIATION_MORE_SUGGESTIONS("more_suggestions", VariationStrings.moreSuggestions);

    companion object {
        /**
         * Linear scan over all constants with exact matching; an unmatched or differently cased
         * value such as "More" falls back to VARIATION_NONE.
         */
        fun fromSwitchValue(featureSwitchValue: String): MoreVariation {
            for (value in values())
                if (value.featureSwitchValue == featureSwitchValue)
                    return value
            return VARIATION_NONE
        }
    }
}
