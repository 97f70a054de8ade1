package unnamed

/**
 * This interface represents a provider that has a default height.
 */
interface HeightProvider {
    /**
     * Implementers that do not override this get 12.
     */
    public val defaultHeight: Int
        get() = 12
}
