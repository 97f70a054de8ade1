/*
 * Serializes a page and section pair as two non-null strings, page first. readEvent must keep the
 * same order as writeEvent, or the two fields come back swapped.
 */
package unnamed

import java.io.IOException

internal class EventSectionPrefixSerializer : ObjectSerializer2<PageSection>() {

    @Throws(IOException::class)
    override fun readEvent(input: Input, versionNumber: Int): PageSection {
        val page = input.readNotNullString()
        val section = input.readNotNullString()
        return EventSectionPrefixImpl(page, section)
    }

    @Throws(IOException::class)
    override fun writeEvent(output: Output<*>, eventSectionPrefix: PageSection) {
        output.writeString(eventSectionPrefix.page)
        output.writeString(eventSectionPrefix.section)
    }
}
