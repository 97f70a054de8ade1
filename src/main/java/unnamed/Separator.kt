/*
 * Holds an optional label range, which Builder sets and SeparatorSerializer writes and reads as a
 * single field. readFields ignores the version and fills a fresh Builder from createBuilder, and
 * createInstance then builds the Separator from the builder's label.
 */
package unnamed

/**
 * A separator.
 * @property label An optional label
 */
public class Separator(builder: Builder) {
    public val label: BoundedRange? = builder.label

    public object SeparatorSerializer : SerializerBase<Separator, Builder>() {

        override fun writeFields(output: Output<*>, separator: Separator) {
            // The single field written here must match what readFields reads.
            output.write(separator.label, BoundedRange.SERIALIZER)
        }

        override fun readFields(input: Input, builder: Builder, version: Int) {
            builder.label(input.read(BoundedRange.SERIALIZER))
        }

        override fun createBuilder(): Builder {
            return Builder()
        }
    }

    /** Builder for [Separator] */
    public class Builder : ObjectBuilder<Separator>() {
        public var label: BoundedRange? = null
            private set

        public fun label(label: BoundedRange?): Builder = apply {
            this.label = label
        }

        override fun createInstance(): Separator = Separator(this)
    }
}
