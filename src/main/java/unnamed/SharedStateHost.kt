/*
 * Exposes a FeatureModule's SharedSettings, which resolve() fetches through ServiceLocator.
 * OrientationAware implementers get a default that picks an OrientationStrategy from the threading
 * config's access mode.
 */
package unnamed

interface SharedStateHost : FeatureModule {

    val settings: SharedSettings

    interface OrientationAware {
        fun selectByVariant(): OrientationStrategy {
            // Modes 0 to 3 pick the default or alternate strategy of the exclusive or shared
            // factory. -1 and any other value fall back to DefaultFactory.
            return when (AvThreadingConfig.getAccessMode()) {
                -1 -> DefaultFactory()
                0 -> ExclusiveFactory.createDefault()
                1 -> ExclusiveFactory.createAlternate()
                2 -> SharedFactory.createDefault()
                3 -> SharedFactory.createAlternate()
                else -> DefaultFactory()
            }
        }
    }

    companion object {
        fun resolve(): SharedStateHost = ServiceLocator.get().getModule(SharedStateHost::class.java)
    }
}
