package unnamed

/**
 * The explore locations screen's layout, as R holds it: the content view that its view graph makes.
 */
val ExploreLocationsContentViewArgs: Int
    get() = R.layout.explore_locations
