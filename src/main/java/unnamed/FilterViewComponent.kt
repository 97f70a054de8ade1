package unnamed

/**
 * The notification filters screen's view part (`NotificationFiltersViewObjectGraph`); declares no members, as no caller reads one.
 */
interface FilterViewComponent
