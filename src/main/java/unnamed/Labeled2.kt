package unnamed

/**
 * Represents a class with a label.
 */
interface Labeled2 {
    /** The product's id in the Play store, which its implementers give. */
    val googlePlayStoreId: String

    /**
     * The label is the store id, so it is non-null by type.
     */
    val label: String
        get() = googlePlayStoreId
}
