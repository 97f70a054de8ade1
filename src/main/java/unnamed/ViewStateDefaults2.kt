package unnamed

/**
 * Shared default MapGroup built once from four MapFactory2.create() results.
 */
object ViewStateDefaults2 {
    val defaultValue: MapGroup = DefaultMapGroup(
        MapFactory2.create(),
        MapFactory2.create(),
        MapFactory2.create(),
        MapFactory2.create(),
    )
}
