/*
 * Answers component lookups by forwarding both hasComponent and getComponent to the
 * subclass-supplied delegate.
 */
package unnamed

/**
 * Delegates provision of components to another instance via interfaces.
 */
abstract class ComponentDelegate<OG : ObjectGraphBase, OGP> : ComponentProvider<OG>
where OGP : SubgraphProvider<in OG, in FeatureModule> {
    override fun <T : FeatureModule> hasComponent(componentClass: Class<T>): Boolean {
        return delegate.hasComponent(componentClass)
    }

    override fun <T : FeatureModule> getComponent(componentClass: Class<T>): T {
        return delegate.getComponent(componentClass)
    }

    /**
     * Read on every lookup, so whatever instance it returns at that moment serves the request.
     */
    protected abstract val delegate: OGP
}
