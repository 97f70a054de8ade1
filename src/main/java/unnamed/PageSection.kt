package unnamed

/**
 * The page and section of the screen that logs an event: the first two parts of its event name.
 */
interface PageSection {
    val page: String
    val section: String

    companion object {
        @JvmField
        val EMPTY: PageSection = create("", "")

        @JvmStatic
        fun create(page: String, section: String): PageSection = EventSectionPrefixImpl(page, section)

        @JvmStatic
        fun of(page: String, section: String): PageSection = create(page, section)
    }
}
