package unnamed

/**
 * A [Binder3] binds a view for a single element.
 */
interface Binder3 {

    /**
     * Binds a view for the given [model].
     */
    fun bind(view: SurfaceController, model: BindingModel)

    /**
     * Cleans up the current binding.
     */
    fun unbind()
}
