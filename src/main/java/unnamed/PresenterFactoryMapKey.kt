package unnamed

/**
 * The map key of a presenter factory in a Dagger map: its int key (IntMapKey is its instance).
 */
annotation class PresenterFactoryMapKey(val value0: Int)
