package unnamed

/**
 * The namespace of an event, made of page, section, component and element.
 */
interface EventNamespace : EventComponentPrefix {

    /**
     * The element part of the namespace.
     */
    val element: String

    companion object {

        /**
         * Builds an [EventNamespace] with the specified [element] value based on the attributes of the specified
         * [eventComponentPrefix].
         */
        @JvmStatic
        fun fromPrefix(
            eventComponentPrefix: EventComponentPrefix,
            element: String
        ): EventNamespace =
            DefaultEventNamespace(eventComponentPrefix.page, eventComponentPrefix.section, eventComponentPrefix.component, element)

        /**
         * Builds an [EventNamespace] with the supplied [element] and component parameters based on all other
         * values of the specified [eventSectionPrefix].
         */
        @JvmStatic
        fun fromSectionPrefix(
            eventSectionPrefix: PageSection,
            component: String,
            element: String
        ): EventNamespace = DefaultEventNamespace(eventSectionPrefix.page, eventSectionPrefix.section, component, element)

        /**
         * Creates an [EventNamespace] with the specified [page], [section], [component] and [element].
         */
        @JvmStatic
        fun create(page: String, section: String, component: String, element: String): EventNamespace =
            DefaultEventNamespace(page, section, component, element)

        @JvmStatic
        fun of(page: String, section: String, component: String, element: String): EventNamespace =
            create(page, section, component, element)

        /** The full event name, with the [action] after the four parts of the namespace. */
        @JvmStatic
        fun create(page: String?, section: String?, component: String?, element: String?, action: String?): EventName =
            EventName.create(page, section, component, element, action)

        @JvmStatic
        fun of(page: String?, section: String?, component: String?, element: String?, action: String?): EventName =
            EventName.create(page, section, component, element, action)

        /**
         * Represents an "empty" (where all values are an empty string) EventNamespace.
         */
        @JvmField
        val EMPTY: EventNamespace = create("", "", "", "")

        /**
         * Serializer for [EventNamespace] instances.
         */
        @JvmField
        val CODEC: Serializer2<EventNamespace> = EventNamespaceCodec()
    }
}
