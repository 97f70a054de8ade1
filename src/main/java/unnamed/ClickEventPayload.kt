package unnamed

// Payload describing a click event.
data class ClickEventPayload(
    @JvmField val clickDestination: LinkTarget,
    @JvmField val scribeItemsProvider: ParcelableSuggestionSource?,
    @JvmField val isPromoted: Boolean,
    @JvmField val promotedContent: PromotedTweetInfo?,
    @JvmField val clickSource: String,
)
