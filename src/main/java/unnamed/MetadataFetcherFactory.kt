package unnamed

/**
 * Every method here only builds or picks objects and keeps no state, so an implementer can
 * override any one of them alone.
 */
interface MetadataFetcherFactory {

    /**
     * Wraps the given [metadataFetcher] in a [SearchEventBreadcrumbFactory].
     */
    fun wrapMetadataFetcher(metadataFetcher: EventSourceIndex<SourceMetadata>): SearchEventBreadcrumbFactory {
        return SearchEventBreadcrumbFactory(metadataFetcher)
    }

    /**
     * Selects the processor to use.
     *
     * @param processor The processor returned if [ProcessorConfiguration.isEnabled].
     * @param noOpProcessor The processor returned if [ProcessorConfiguration.isEnabled] is
     *   false.
     * @param configuration The configuration deciding between the two processors.
     */
    fun selectProcessor(
        processor: EventSubscriber,
        noOpProcessor: NoOpProcessor<BaseState>,
        configuration: ProcessorConfiguration,
    ): Callback5<BaseState> =
        if (configuration.isEnabled) processor else noOpProcessor

    /**
     * Creates an [EventSourceIndex] that reads from [metadataRegistry] together with
     * [parentMetadataRegistry].
     */
    fun createMetadataFetcher(
        metadataRegistry: MetadataStore<SourceMetadata>,
        parentMetadataRegistry: MetadataStore<ParentSourceMetadata>,
    ): EventSourceIndex<SourceMetadata> {
        // A new registry is built on each call, so callers that need one shared instance must keep
        // the result.
        return HierarchicalMetadataRegistry(metadataRegistry, parentMetadataRegistry)
    }
}
