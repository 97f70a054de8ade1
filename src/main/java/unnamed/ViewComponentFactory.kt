package unnamed

/**
 * The default create() builds a new FeatureFlagProvider on every call.
 */
interface ViewComponentFactory {
    /**
     * Creates the default value object.
     */
    fun create(): DefaultVo = FeatureFlagProvider()
}
