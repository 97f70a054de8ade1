package unnamed

/** How a unified card arranges its components (a list of them, slides of them, ...). */
abstract class CardLayout {
    /** The components that the layout holds, in the order that it shows them. */
    abstract fun componentList(): List<Component>
}
