package unnamed

/**
 * Default set of sequences together with the video and details event names.
 */
class DefaultModuleSet : ModuleSet(
    listOf(
        VideoContentSequence(),
        DetailsContentSequence(),
        GenericContentSequence(),
        UnifiedCardWebviewSequence()
    ),
    listOf(
        UnifiedCardEventGroups.videoEventName,
        UnifiedCardEventGroups.detailsEventName
    )
)
