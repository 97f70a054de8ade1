package unnamed

/** The business hours choice under the name that the hours events and the about-module mapper use. */
typealias BusinessHoursMode = HoursTypeSelection
