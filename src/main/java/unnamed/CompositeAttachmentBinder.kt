package unnamed

/**
 * Forwards bind and unbind to each child binder in list order. With an empty list, both do
 * nothing.
 */
class CompositeAttachmentBinder : Binder3 {
    // List to hold the child binders
    private val internalBinders = mutableListOf<Binder3>()

    // Bind operation: Iterates through internal binders and calls their bind method
    override fun bind(attachment: SurfaceController, viewConfig: AttachmentViewConfig) {
        for (binder in this.internalBinders) {
            binder.bind(attachment, viewConfig)
        }
    }

    // Unbind operation: Iterates through internal binders and calls their unbind method
    override fun unbind() {
        for (binder in this.internalBinders) {
            binder.unbind()
        }
    }

}
