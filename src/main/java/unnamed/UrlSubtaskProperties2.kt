/*
 * Holds one subtask URL. A builder is valid once the URL is set, and a serializer reads and writes
 * the URL after the fields handled by SerializableRecord3. findEntity pairs the given subtask id
 * with this record.
 */
package unnamed

class UrlSubtaskProperties2(builder: UrlSubtaskPropertiesBuilder) : SerializableRecord3(builder) {

    val url: String = builder.url

    override fun findEntity(subtaskId: String): KeyedProperties {
        return KeyedProperties(subtaskId, this)
    }

    class UrlSubtaskPropertiesBuilder : SerializableRecord3.RecordBuilder<UrlSubtaskProperties2, UrlSubtaskPropertiesBuilder>() {
        /**
         * The URL associated with the subtask
         */
        lateinit var url: String

        override fun createInstance(): UrlSubtaskProperties2 {
            return UrlSubtaskProperties2(this)
        }

        override fun isValidBase(): Boolean {
            // Validity depends only on url having been assigned. Because url is lateinit, reading
            // it before withUrl throws UninitializedPropertyAccessException.
            return this::url.isInitialized
        }

        fun withUrl(newUrl: String): UrlSubtaskPropertiesBuilder {
            this.url = newUrl
            return this
        }
    }

    class UrlSubtaskPropertiesSerializer : SerializableRecord3.RecordSerializer<UrlSubtaskProperties2, UrlSubtaskPropertiesBuilder>() {
        override fun newBuilder(): UrlSubtaskPropertiesBuilder {
            return UrlSubtaskPropertiesBuilder()
        }

        /**
         * Must read in the same order writeFields writes: base fields first, then the URL.
         * Reordering either side misreads stored data.
         */
        override fun readFields(input: Input, builder: UrlSubtaskPropertiesBuilder, version: Int) {
            super.readFields(input, builder, version)
            builder.withUrl(input.readNotNullString())
        }

        override fun writeFields(output: Output<out Output<*>>, subtaskProperties: UrlSubtaskProperties2) {
            super.writeFields(output, subtaskProperties)
            output.writeNotNullString(subtaskProperties.url)
        }
    }
}
