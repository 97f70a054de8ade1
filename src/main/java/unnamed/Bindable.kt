package unnamed

/**
 * Implemented by components and controllers that can be bound.
 */
interface Bindable {
    /**
     * Should contain any code necessary to bind the component.
     */
    fun bind()
}
