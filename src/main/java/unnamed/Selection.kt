package unnamed

/** The explore settings' one-off effects ([NullSelection], after a failed load or save), as their view model names them. */
typealias ExploreSettingsEffect = Selection

/** A one-off effect of a settings screen: [NullSelection]. */
abstract class Selection
