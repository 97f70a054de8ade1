package unnamed

interface RegistryProvider {

    /**
     * Wraps the sources of [registry] in a [DeviceVisibilityProxy] when [DeviceUtils.isEnabled]
     * is true; otherwise returns [registry] unchanged.
     */
    fun wrap(registry: CompositeSource): Registry {
        return if (DeviceUtils.isEnabled()) {
            // Only the sources are passed on, so the proxy does not wrap registry itself.
            DeviceVisibilityProxy(registry.sources)
        } else {
            registry
        }
    }
}
