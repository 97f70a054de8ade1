/*
 * Hands a timeline entry to the first matching cricket processor from a lazily built list, but
 * only while the feature switches allow it. matches needs only the first switch, while process
 * needs both.
 */
package unnamed

/**
 * Routes timeline entries to cricket-specific processors, gated by feature switches.
 */
class CricketTimelineProcessor private constructor(private val lazyProcessors: ValueProvider3<List<EntryProcessor>>) : EntryProcessor {
    /**
     * Both switches are read from FeatureSwitches on every access, so a flipped switch takes
     * effect on the next call; each defaults to false.
     */
    private val isCricketEnabled: Boolean
        get() = FeatureSwitches.get().getBoolean("custom_instruction_entry_processor_ipl_cricket_enabled", false)
    private val isCricketRenderEnabled: Boolean
        get() = FeatureSwitches.get().getBoolean("custom_instruction_entry_processor_ipl_cricket_render_enabled", false)

    /**
     * The default processor list comes from ProcessorListFactory and is only built when
     * getProcessors first reads the value.
     */
    constructor() : this(
        LazyFactory.lazy(LazyMode.NONE, ProcessorListFactory)
    )

    private fun getProcessors(): List<EntryProcessor> {
        return lazyProcessors.value
    }

    override fun matches(timelineEntry: TimelineEntry): Boolean {
        if (!isCricketEnabled) {
            return false
        }
        // This checks only the first switch, so an entry can match here while process still
        // returns null because rendering is off.
        return getProcessors().any { it.matches(timelineEntry) }
    }

    override fun process(
        timelineEntry: TimelineEntry,
        globalObjects: GlobalObjects,
        responseObjects: TimelineMetadataMap
    ): EventBase? {
        if (!isCricketEnabled) {
            return null
        }
        if (!isCricketRenderEnabled) {
            return null
        }
        // Processors are tried in list order and the first match wins. Its result, even null, is
        // returned without trying later processors.
        for (processor in getProcessors()) {
            if (processor.matches(timelineEntry)) {
                return processor.process(timelineEntry, globalObjects, responseObjects)
            }
        }
        return null
    }
}
