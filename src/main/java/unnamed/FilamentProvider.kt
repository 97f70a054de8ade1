/*
 * Supplies a default DynamicDeliveryConfig built by a Builder named "filament".
 */
package unnamed

interface FilamentProvider {
    fun createDefaultConfig(): DynamicDeliveryConfig = DynamicDeliveryConfig.Builder("filament", "").build()
}
