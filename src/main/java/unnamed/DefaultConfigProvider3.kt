/*
 * Supplies a default createDefaultConfig implementation that returns DefaultState(6).
 */
package unnamed

interface DefaultConfigProvider3 {
    fun createDefaultConfig(): DefaultState = DefaultState(6)
}
