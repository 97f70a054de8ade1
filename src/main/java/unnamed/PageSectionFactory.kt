package unnamed

/**
 * Makes the [PageSection] that a screen's events are logged under: from its page and section, or
 * from a timeline's arguments.
 */
object PageSectionFactory {
    @JvmStatic
    fun create(page: String, section: String): PageSection = PageSection.create(page, section)

    @JvmStatic
    fun create(args: TimelineFragmentArgs): PageSection = args.scribeContext
}
