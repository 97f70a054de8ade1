package unnamed

import java.io.IOException

/**
 * The page, section and component of an event: the first three parts of its event name, to which a
 * logger adds the element and the action.
 */
interface EventComponentPrefix : PageSection {
    val component: String

    companion object {
        @JvmField
        val EMPTY: EventComponentPrefix = create("", "", "")

        @JvmField
        val DEFAULT: EventComponentPrefix = EMPTY

        /** Writes page, section and component as three strings. */
        @JvmField
        val SERIALIZER: Serializer2<EventComponentPrefix> = object : ObjectSerializer2<EventComponentPrefix>() {
            @Throws(IOException::class)
            override fun write(output: Output<*>, value: EventComponentPrefix) {
                output.writeNotNullString(value.page)
                output.writeNotNullString(value.section)
                output.writeNotNullString(value.component)
            }

            @Throws(IOException::class)
            override fun read(input: Input, version: Int): EventComponentPrefix =
                create(input.readNotNullString(), input.readNotNullString(), input.readNotNullString())
        }

        @JvmStatic
        fun create(page: String, section: String, component: String): EventComponentPrefix =
            EventComponentPrefixImpl(page, section, component)

        @JvmStatic
        fun create(prefix: PageSection, component: String): EventComponentPrefix =
            create(prefix.page, prefix.section, component)

        @JvmStatic
        fun of(page: String, section: String, component: String): EventComponentPrefix = create(page, section, component)

        @JvmStatic
        fun fromParts(page: String, section: String, component: String): EventComponentPrefix =
            create(page, section, component)

        @JvmStatic
        fun forComponent(prefix: PageSection, component: String): EventComponentPrefix = create(prefix, component)
    }
}

/** Data class, so equality and hashCode compare page, section and component. */
internal data class EventComponentPrefixImpl(
    override val page: String,
    override val section: String,
    override val component: String
) : EventComponentPrefix

/** Data class, so equality and hashCode compare all four parts. */
internal data class DefaultEventNamespace(
    override val page: String,
    override val section: String,
    override val component: String,
    override val element: String
) : EventNamespace {
    override fun toString(): String = "$page:$section:$component:$element"
}

/** Writes page, section, component and element as four strings. */
internal class EventNamespaceCodec : ObjectSerializer2<EventNamespace>() {
    @Throws(IOException::class)
    override fun write(output: Output<*>, value: EventNamespace) {
        output.writeNotNullString(value.page)
        output.writeNotNullString(value.section)
        output.writeNotNullString(value.component)
        output.writeNotNullString(value.element)
    }

    @Throws(IOException::class)
    override fun read(input: Input, version: Int): EventNamespace = EventNamespace.create(
        input.readNotNullString(), input.readNotNullString(), input.readNotNullString(), input.readNotNullString()
    )
}
