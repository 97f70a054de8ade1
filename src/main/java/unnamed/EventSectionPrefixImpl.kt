/*
 * Holds a page and section pair as a PageSection data class.
 */
package unnamed

internal data class EventSectionPrefixImpl(
    override val page: String,
    override val section: String
) : PageSection
