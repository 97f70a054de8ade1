package unnamed

/**
 * Interface that contains common elements for modules in profile view.
 *
 */
interface ProfileModulesProvider {
    /**
     * The getter builds a new section on each read, and implementers may override it.
     */
    val eventSectionPrefix: PageSection
        get() = PageSection.create("profile", "profile_modules")

    /**
     * The parameter shadows the property, so the section passed in is used rather than the
     * default.
     */
    fun createSection(eventSectionPrefix: PageSection): TimelineCallbacks {
        return ShopModuleEventLogger(eventSectionPrefix)
    }
}
