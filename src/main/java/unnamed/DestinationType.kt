package unnamed

/**
 * The main screen's destinations that a [TimelineDestination] opens, each by its identifier: the tag
 * of its tab on the main screen ([MainActivityTab]). The guide is the explore tab's older name.
 */
enum class DestinationType(val destinationIdentifier: String) {
    HOME("home"),
    GUIDE("explore"),
    COMMUNITIES("communities"),
}
