package unnamed

/**
 * Supplies a label.
 */
interface LabelProvider {

    /**
     * The label is non-null; every implementation must supply one.
     */
    val label: String
}
