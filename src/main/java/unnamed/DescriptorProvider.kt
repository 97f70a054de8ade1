package unnamed

/**
 * Provides a [Descriptor] of some kind.
 */
interface DescriptorProvider {

    /**
     * Returns a [Descriptor].
     */
    val descriptor: Descriptor
}
