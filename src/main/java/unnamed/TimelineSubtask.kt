/*
 * Holds a timeline subtask's optional inputs and display settings, which are built through
 * TimelineSubtaskBuilder and persisted by TimelineSubtaskSerializer. The builder's setters return
 * the builder so calls can chain. createInstance refuses to build unless a timeline query or a
 * timeline source is set. The constructor then copies each builder field once into a read-only
 * property. The serializer writes all five fields in a fixed order and reads them back in that
 * same order, but it reads the last two only when the version is at least 1.
 */
package unnamed

import java.io.IOException

class TimelineSubtask(builder: TimelineSubtaskBuilder) : SerializableRecord3(builder) {
    val timelineQuery: TimelineQuery?
    val timelineSource: String?
    val scribeConfig: ScribeConfig?
    val navigationLinkOptions: NavigationLinkOptions?
    val ocfDetailRichTextOptions: OcfDetailRichTextOptions?

    init {
        // Values are taken from the builder once, at construction, so later setter calls on the
        // same builder do not change this record.
        timelineQuery = builder.getTimelineQuery()
        timelineSource = builder.getTimelineSource()
        scribeConfig = builder.getScribeConfig()
        navigationLinkOptions = builder.getNavigationLinkOptions()
        ocfDetailRichTextOptions = builder.getOcfDetailRichTextOptions()
    }

    override fun findEntity(subtaskId: String): PropertiesEntry {
        return PropertiesEntry(subtaskId, this)
    }

    class TimelineSubtaskBuilder : SerializableRecord3.RecordBuilder<TimelineSubtask, TimelineSubtaskBuilder>() {
        private var timelineQuery: TimelineQuery? = null
        private var timelineSource: String? = null
        private var scribeConfig: ScribeConfig? = null
        private var navigationLinkOptions: NavigationLinkOptions? = null
        private var ocfDetailRichTextOptions: OcfDetailRichTextOptions? = null

        override fun createInstance(): TimelineSubtask {
            // At least one of query and source must be present. With both null, require throws
            // IllegalArgumentException carrying this message, even when the other three options
            // are set.
            require(!(timelineQuery == null && timelineSource == null)) { "Timeline input is missing" }
            return TimelineSubtask(this)
        }

        fun getNavigationLinkOptions(): NavigationLinkOptions? {
            return navigationLinkOptions
        }

        fun getOcfDetailRichTextOptions(): OcfDetailRichTextOptions? {
            return ocfDetailRichTextOptions
        }

        fun getScribeConfig(): ScribeConfig? {
            return scribeConfig
        }

        fun getTimelineQuery(): TimelineQuery? {
            return timelineQuery
        }

        fun getTimelineSource(): String? {
            return timelineSource
        }

        fun setTimelineQuery(timelineQuery: TimelineQuery?): TimelineSubtaskBuilder {
            this.timelineQuery = timelineQuery
            return this
        }

        fun setTimelineSource(timelineSource: String?): TimelineSubtaskBuilder {
            this.timelineSource = timelineSource
            return this
        }

        fun setScribeConfig(scribeConfig: ScribeConfig?): TimelineSubtaskBuilder {
            this.scribeConfig = scribeConfig
            return this
        }

        fun setNavigationLinkOptions(navigationLinkOptions: NavigationLinkOptions?): TimelineSubtaskBuilder {
            this.navigationLinkOptions = navigationLinkOptions
            return this
        }

        fun setOcfDetailRichTextOptions(ocfDetailRichTextOptions: OcfDetailRichTextOptions?): TimelineSubtaskBuilder {
            this.ocfDetailRichTextOptions = ocfDetailRichTextOptions
            return this
        }
    }

    /**
     * Built with version 1, and readFields reads the navigation and rich-text options only when
     * its version argument is at least 1.
     */
    class TimelineSubtaskSerializer : SerializableRecord3.RecordSerializer<TimelineSubtask, TimelineSubtaskBuilder>(1) {

        override fun createBuilder(): TimelineSubtaskBuilder {
            return TimelineSubtaskBuilder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readFields(input: Input, builder: TimelineSubtaskBuilder, version: Int) {
            // Base fields come first, as in writeFields. Every read must follow the exact order of
            // the writes, or later fields are decoded from the wrong bytes.
            super.readFields(input, builder, version)
            builder.setTimelineQuery(input.readNullable(TimelineQuery.SERIALIZER))
            builder.setTimelineSource(input.readNullableString())
            builder.setScribeConfig(input.readNullable(ScribeConfig.SERIALIZER))
            // With version 0 the reads stop after the scribe config, so the navigation and
            // rich-text options stay null in the builder.
            if (version >= 1) {
                builder.setNavigationLinkOptions(input.readNullable(NavigationLinkOptions.SERIALIZER))
                builder.setOcfDetailRichTextOptions(input.readNullable(OcfDetailRichTextOptions.SERIALIZER))
            }
        }

        @Throws(IOException::class)
        override fun writeFields(output: Output<*>, subtaskProperties: TimelineSubtask) {
            // All five fields are written with no version check, in the order readFields expects.
            // A new field would be appended here and read in readFields behind a matching version
            // check.
            super.writeFields(output, subtaskProperties)
            output.writeNullable(subtaskProperties.timelineQuery, TimelineQuery.SERIALIZER)
            output.writeNullableString(subtaskProperties.timelineSource)
            output.writeNullable(subtaskProperties.scribeConfig, ScribeConfig.SERIALIZER)
            output.writeNullable(subtaskProperties.navigationLinkOptions, NavigationLinkOptions.SERIALIZER)
            output.writeNullable(subtaskProperties.ocfDetailRichTextOptions, OcfDetailRichTextOptions.SERIALIZER)
        }
    }
}
