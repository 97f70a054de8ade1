/*
 * Holds one inbox entry made of a long id and four nullable strings, built through a Builder and
 * read and written by InboxItemSerializer. writeTo emits the id as a long, then text, source name,
 * aggregation data and group as strings. readInto reads them back in that same order into a fresh
 * Builder, whose createInstance produces the item. The companion exposes this serializer and a
 * list serializer built from it.
 */
package unnamed

import java.io.IOException

data class InboxItem(
    @JvmField val notificationId: Long,
    @JvmField val text: String?,
    @JvmField val sourceName: String?,
    @JvmField val aggregationData: String?,
    @JvmField val group: String?
) {
    /**
     * Copies the builder's current values. Fields never set keep the builder defaults: 0 for the
     * id and null for each string.
     */
    constructor(builder: Builder) : this(
        builder.notificationId,
        builder.text,
        builder.sourceName,
        builder.aggregationData,
        builder.group
    )

    class Builder : ObjectBuilder<InboxItem>() {
        // The private setters mean values change only through the chained setX methods, each of
        // which returns the same builder.
        var notificationId = 0L
            private set
        var text: String? = null
            private set
        var sourceName: String? = null
            private set
        var aggregationData: String? = null
            private set
        var group: String? = null
            private set

        override fun createInstance() = InboxItem(this)

        fun setAggregationData(aggregationData: String?) = apply {
            this.aggregationData = aggregationData
        }

        fun setGroup(group: String?) = apply {
            this.group = group
        }

        fun setNotificationId(notificationId: Long) = apply {
            this.notificationId = notificationId
        }

        fun setSourceName(sourceName: String?) = apply {
            this.sourceName = sourceName
        }

        fun setText(text: String?) = apply {
            this.text = text
        }
    }

    companion object {
        @JvmField
        val serializer: Serializer<InboxItem> = InboxItemSerializer

        @JvmField
        val listSerializer: Serializer<List<InboxItem>> = CollectionSerializers.getListSerializer(serializer)
    }

    object InboxItemSerializer : BuilderSerializer<InboxItem, Builder>() {
        override fun createBuilder() = Builder()

        @Throws(IOException::class)
        override fun readInto(input: Input, builder: Builder, flags: Int) {
            // The read order must match writeTo exactly, since a swap on either side shifts every
            // later field. The flags argument is not consulted.
            builder.setNotificationId(input.readLong())
                .setText(input.readString())
                .setSourceName(input.readString())
                .setAggregationData(input.readString())
                .setGroup(input.readString())
        }

        @Throws(IOException::class)
        override fun writeTo(output: Output<*>, inboxItem: InboxItem) {
            output.writeLong(inboxItem.notificationId)
                .writeString(inboxItem.text)
                .writeString(inboxItem.sourceName)
                .writeString(inboxItem.aggregationData)
                .writeString(inboxItem.group)
        }
    }
}
