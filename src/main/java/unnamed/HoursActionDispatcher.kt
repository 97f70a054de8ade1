package unnamed

/** The business hours screen's dispatcher under the name that the hours-type row uses. */
typealias HoursActionDispatcher = BusinessHoursActionDispatcher
