package unnamed

/**
 * Represents a class with a label.
 */
interface Labeled2 {
    /**
     * The label is non-null by type; implementers must always supply text.
     */
    val label: String
}
