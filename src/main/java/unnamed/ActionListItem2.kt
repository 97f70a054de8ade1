/*
 * Defines an immutable list item that copies a link, a completed flag and two optional texts from
 * a Builder, with a Serializer that writes and reads them. The Builder collects values through
 * chained with-calls, and buildObject passes itself to the constructor, which reads each field
 * once. The Serializer writes the base ListItem fields first, then the link, the completed flag,
 * the primary text and the secondary text. deserializeToBuilder reads them back in that same order
 * into a Builder from createBuilder.
 */
package unnamed

import java.io.IOException

/**
 * A list item with a link, a completed state and a primary and secondary text.
 */
class ActionListItem(builder: Builder) : ListItem(ObjectUtils.cast(builder)) {
    val link: UiLink = builder.link
    val completed: Boolean = builder.completed
    val primaryText: BoundedRange? = builder.primaryText
    val secondaryText: BoundedRange? = builder.secondaryText

    class Builder : ListItem.Builder<ActionListItem, Builder>() {
        /**
         * Because link is lateinit, building an ActionListItem from a Builder whose withLink was
         * never called throws UninitializedPropertyAccessException when the constructor reads it.
         */
        lateinit var link: UiLink
            private set
        var completed: Boolean = false
            private set
        var primaryText: BoundedRange? = null
            private set
        var secondaryText: BoundedRange? = null
            private set

        override fun buildObject(): ActionListItem = ActionListItem(this)

        fun withCompleted(completed: Boolean): Builder {
            this.completed = completed
            return this
        }

        fun withSecondaryText(text: BoundedRange?): Builder {
            secondaryText = text
            return this
        }

        fun withLink(link: UiLink): Builder {
            this.link = link
            return this
        }

        fun withPrimaryText(text: BoundedRange?): Builder {
            primaryText = text
            return this
        }
    }

    class Serializer : ListItem.Serializer<ActionListItem, Builder>() {
        override fun createBuilder(): Builder = Builder()

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeToBuilder(input: Input, builder: Builder, version: Int) {
            super.deserializeToBuilder(input, builder, version)
            // These reads must keep the exact order of the writes in serializeObject, after the
            // base fields, or later values are read from the wrong position in the stream.
            builder.withLink(input.readNotNullObject(UiLink.SERIALIZER))
            builder.withCompleted(input.readNotNullObject(DisplayTypeSerializer.BOOLEAN))
            val textSerializer = BoundedRange.SERIALIZER
            // Both texts use nullable reads, so either one may come back as null.
            builder.withPrimaryText(input.readNullableObject(textSerializer))
            builder.withSecondaryText(input.readNullableObject(textSerializer))
        }

        @Throws(IOException::class)
        override fun serializeObject(output: Output<*>, actionListItem: ActionListItem) {
            super.serializeObject(output, actionListItem)
            output.writeObject(actionListItem.link, UiLink.SERIALIZER)
            output.writeObject(actionListItem.completed, DisplayTypeSerializer.BOOLEAN)
            val textSerializer = BoundedRange.SERIALIZER
            output.writeObject(actionListItem.primaryText, textSerializer)
            output.writeObject(actionListItem.secondaryText, textSerializer)
        }
    }
}
