package unnamed

/**
 * The base of the display models ([AbstractDisplayModel]); it declares no members.
 */
abstract class DisplayModel
