/*
 * Declares a provider of a default IdeaManager state, fetched through a service locator; Defaults
 * supplies IdeaManager.Default for implementers.
 */
package unnamed

interface FeatureProvider3 : BaseHost {
    fun getDefaultState(): IdeaManager

    companion object {
        fun getProvider(): FeatureProvider3 {
            return ServiceLocator8.Companion.get().lookup(FeatureProvider3::class.java) as FeatureProvider3
        }
    }

    interface Defaults {
        fun getDefaultState(): IdeaManager = IdeaManager.Default
    }
}
