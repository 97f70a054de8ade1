/*
 * Holds five optional scribe name parts and turns them into an event name or a two-part name pair.
 * Its serializer writes the five strings and reads them back in one fixed order.
 */
package unnamed

import java.io.IOException

data class OcfScribeConfig(val page: String? = "",
                           val section: String? = "",
                           val component: String? = "",
                           val element: String? = "",
                           val action: String? = "") {

    /**
     * Null parts become empty strings, so the event name always gets five non-null parts.
     */
    fun toEventName() = EventName(page.orEmpty(), section.orEmpty(), component.orEmpty(), element.orEmpty(), action.orEmpty())

    /**
     * Only page and section go into the pair, and component, element and action are left out.
     */
    fun toScribeItem(): NamePair = NamePair.Builder().setFirst(page).setSecond(section).build()

    companion object Serializer : ObjectSerializer2<OcfScribeConfig>() {

        @Throws(IOException::class)
        override fun deserialize(input: Input, versionNumber: Int): OcfScribeConfig {
            // The read order must match the write order in serialize (page, section, component,
            // element, action), or the fields shift into the wrong parts.
            return OcfScribeConfig(
                    page = input.readString(),
                    section = input.readString(),
                    component = input.readString(),
                    element = input.readString(),
                    action = input.readString())
        }

        @Throws(IOException::class)
        override fun serialize(output: Output<*>, scribeConfig: OcfScribeConfig) {
            output.writeString(scribeConfig.page)
            output.writeString(scribeConfig.section)
            output.writeString(scribeConfig.component)
            output.writeString(scribeConfig.element)
            output.writeString(scribeConfig.action)
        }
    }
}
