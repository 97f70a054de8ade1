package unnamed

/**
 * The full name of a client event: page, section, component, element and action. A null part
 * counts as empty.
 */
class EventName(
    page: String?,
    section: String?,
    component: String?,
    element: String?,
    action: String?
) {
    val page: String = page.orEmpty()
    val section: String = section.orEmpty()
    val component: String = component.orEmpty()
    val element: String = element.orEmpty()
    val action: String = action.orEmpty()

    /** The scribe form "page:section:component:element:action". */
    fun toScribeString(): String = "$page:$section:$component:$element:$action"

    override fun equals(other: Any?): Boolean =
        other is EventName && toScribeString() == other.toScribeString()

    override fun hashCode(): Int = toScribeString().hashCode()

    override fun toString(): String = toScribeString()

    companion object {
        private val EMPTY = EventName("", "", "", "", "")

        /** Writes the five parts in order; the referring event namespace travels in a bundle so. */
        @JvmField
        val SERIALIZER: Serializer2<EventName> = object : ObjectSerializer2<EventName>() {
            override fun write(output: Output<out Output<*>>, name: EventName) {
                output.writeString(name.page).writeString(name.section).writeString(name.component)
                    .writeString(name.element).writeString(name.action)
            }

            override fun read(input: Input, versionNumber: Int): EventName =
                EventName(input.readString(), input.readString(), input.readString(), input.readString(), input.readString())
        }

        @JvmStatic
        fun create(page: String?, section: String?, component: String?, element: String?, action: String?): EventName =
            EventName(page, section, component, element, action)

        @JvmStatic
        fun of(page: String?, section: String?, component: String?, element: String?, action: String?): EventName =
            EventName(page, section, component, element, action)

        @JvmStatic
        fun fromParts(page: String?, section: String?, component: String?, element: String?, action: String?): EventName =
            EventName(page, section, component, element, action)

        @JvmStatic
        fun build(page: String?, section: String?, component: String?, element: String?, action: String?): EventName =
            EventName(page, section, component, element, action)

        /** An event of the given page and section. */
        @JvmStatic
        fun create(section: PageSection, component: String?, element: String?, action: String?): EventName =
            EventName(section.page, section.section, component, element, action)

        @JvmStatic
        fun of(section: PageSection, component: String?, element: String?, action: String?): EventName =
            create(section, component, element, action)

        @JvmStatic
        fun build(section: PageSection, component: String?, element: String?, action: String?): EventName =
            create(section, component, element, action)

        /** An event under a "page:section" prefix; a prefix without a colon is the page alone. */
        @JvmStatic
        fun create(prefix: String?, component: String?, element: String?, action: String?): EventName {
            val parts = prefix.orEmpty().split(":", limit = 2)
            return EventName(parts[0], parts.getOrNull(1), component, element, action)
        }

        /** Parses the scribe form "page:section:component:element:action"; missing parts are empty. */
        @JvmStatic
        fun create(scribeString: String): EventName {
            val parts = scribeString.split(":")
            return EventName(parts.getOrNull(0), parts.getOrNull(1), parts.getOrNull(2), parts.getOrNull(3), parts.getOrNull(4))
        }

        /** An event under a page, section and component, with the given element and action. */
        @JvmStatic
        fun forAction(prefix: EventComponentPrefix, element: String?, action: String?): EventName =
            EventName(prefix.page, prefix.section, prefix.component, element, action)

        /** An event under a namespace's four parts, with the given action. */
        @JvmStatic
        fun fromNamespace(namespace: EventNamespace, action: String?): EventName =
            EventName(namespace.page, namespace.section, namespace.component, namespace.element, action)

        /** An event of the given page, with all other parts empty. */
        @JvmStatic
        fun forPage(page: String?): EventName = EventName(page, "", "", "", "")

        @JvmStatic
        fun empty(): EventName = EMPTY

        @JvmStatic
        fun unknownName(): EventName = EMPTY

        @JvmStatic
        fun defaultName(): EventName = EMPTY

        @JvmStatic
        fun getDefault(): EventName = EMPTY
    }
}
