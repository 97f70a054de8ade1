/*
 * Supplies event processors: the metadata processor wraps the given fetcher in a
 * SearchEventBreadcrumbFactory. Selection returns the no-op subscriber when ProcessorConfig is
 * disabled, otherwise the real processor.
 */
package unnamed

/** Provides the metadata processors.  */
@Suppress("unused")
interface ProcessorModule {
    fun createMetadataProcessor(
            metadataFetcher: EventSourceIndex<AbstractNsfItem>
    ): SearchEventBreadcrumbFactory {
        return SearchEventBreadcrumbFactory(metadataFetcher)
    }

    fun selectProcessor(
            processor: EventProcessor, noOpProcessor: EventSubscriber<BaseAdapter2>, configuration: ProcessorConfig
    ): Callback5<BaseAdapter2> {
        return if (!configuration.isEnabled) noOpProcessor else processor
    }
}
