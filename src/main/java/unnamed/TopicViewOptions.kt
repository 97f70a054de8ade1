/*
 * Holds a topic id and an event namespace on top of the CountedRecord base fields; it is built
 * through a Builder and persisted by a private Serializer. The builder passes its optional layout
 * id to setCount. isValid requires a non-empty topicId and a namespace, and construction throws if
 * either value is null.
 */
package unnamed

class TopicViewOptions(builder: Builder) : CountedRecord(builder) {

    val topicId: String
    val eventNamespace: EventName

    init {
        // An empty topicId passes this check, and only isValid rejects it.
        topicId = builder.topicId ?: throw IllegalArgumentException("Required value was null.")
        eventNamespace = builder.eventNamespace ?: throw IllegalArgumentException("Required value was null.")
    }

    class Builder(
        var topicId: String? = null,
        var eventNamespace: EventName? = null,
        private val timelineDialogLayoutResId: Int? = null
    ) : CountedRecord.Builder<TopicViewOptions, Builder>() {

        init {
            if (timelineDialogLayoutResId != null) setCount(timelineDialogLayoutResId)
        }

        public override fun build(): TopicViewOptions = TopicViewOptions(this)

        override fun isValid(): Boolean =
            (super.isValid() && !topicId.isNullOrEmpty() && eventNamespace != null)
    }

    private class Serializer : CountedRecord.Serializer<TopicViewOptions, Builder>() {

        override fun writeValue(output: Output<*>, viewOptions: TopicViewOptions) {
            // Field order must match readFields: base fields, topicId, then eventNamespace.
            super.writeValue(output, viewOptions)
            output.writeString(viewOptions.topicId)
            output.writeObject(viewOptions.eventNamespace, EventName.SERIALIZER)
        }

        override fun createBuilder(): Builder = Builder()

        override fun readFields(input: Input, builder: Builder, i: Int) {
            super.readFields(input, builder, i)

            // A null read leaves the field null, so building from this fresh builder then throws
            // in the init block.
            input.readString()?.let { builder.topicId = it }
            input.readObject(EventName.SERIALIZER)?.let { builder.eventNamespace = it }
        }
    }

    companion object {
        /**
         * A single shared instance, exposed through serializer.
         */
        private val SERIALIZER = Serializer()

        val serializer: Serializer2<TopicViewOptions>
            get() = SERIALIZER
    }
}
