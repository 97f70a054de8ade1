/*
 * Holds a URL and a timeout in milliseconds for a subtask; Builder creates it and
 * UrlSubtaskSerializer writes and reads it. findEntity wraps these properties, together with a
 * given subtask id, into a Subtask2.
 */
package unnamed

import java.io.IOException
import unnamed.SerializableRecord3.RecordBuilder
import unnamed.SerializableRecord3.RecordSerializer

class UrlSubtaskProperties(builder: Builder) : SerializableRecord3(builder) {
    /**
     * Throws IllegalArgumentException if the builder never received url().
     */
    val url: String = requireNotNull(builder.url)

    val timeoutMs: Int = builder.timeoutMs

    override fun findEntity(subtaskId: String): Subtask2 {
        return Subtask2(subtaskId, this)
    }

    class Builder : RecordBuilder<UrlSubtaskProperties, Builder>() {
        /**
         * Null until url() is called.
         */
        var url: String? = null
            private set

        /**
         * The -1 default fails isValidBase, so a timeout must be set explicitly.
         */
        var timeoutMs: Int = -1
            private set

        fun timeoutMs(timeoutMs: Int): Builder {
            this.timeoutMs = timeoutMs
            return this
        }

        fun url(url: String): Builder {
            this.url = url
            return this
        }

        override fun createInstance(): UrlSubtaskProperties {
            return UrlSubtaskProperties(this)
        }

        override fun isValidBase(): Boolean {
            // Both values are required; timeoutMs(0) keeps the builder invalid, just like a
            // missing URL.
            return url != null && timeoutMs > 0
        }
    }

    class UrlSubtaskSerializer :
        RecordSerializer<UrlSubtaskProperties, Builder>() {
        override fun createBuilder(): Builder {
            return Builder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readFields(
            input: Input,
            builder: Builder,
            version: Int
        ) {
            super.readFields(input, builder, version)
            // Reads in the same order that writeFields writes: parent fields, then the URL, then
            // the timeout. Changing only one side would misread the stream.
            builder.url(input.readNotNullString()).timeoutMs(input.readInt())
        }

        @Throws(IOException::class)
        override fun writeFields(
            output: Output<*>,
            subtaskProperties: UrlSubtaskProperties
        ) {
            super.writeFields(output, subtaskProperties)
            output.writeNotNullString(subtaskProperties.url).writeInt(subtaskProperties.timeoutMs)
        }
    }
}
