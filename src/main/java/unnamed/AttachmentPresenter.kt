/*
 * Registers an AttachmentObserver on a SurfaceController's event bus only when attach receives a
 * controller other than the one last stored. The observer's callbacks are routed to the abstract
 * hooks.
 */
package unnamed

/**
 * Observes each newly attached [SurfaceController] and forwards its attach and detach callbacks
 * to [onAttach] and [onDetach].
 */
abstract class AttachmentPresenter : AttachmentAware {
    private var attachment: SurfaceController? = null

    override fun attach(attachment: SurfaceController) {
        onBeforeAttach()

        // The comparison keeps a repeated attach of the same controller from registering a second
        // observer, while onBeforeAttach still runs on every call.
        if (this.attachment != attachment) {
            attachment.eventBus.register(AttachmentObserver(attachment, object : AttachmentObserver.Callback {
                override fun onAttached() {
                    onAttach(attachment)
                }

                override fun onDetached() {
                    onDetach()
                }
            }))
            this.attachment = attachment
        }
    }

    abstract fun onAttach(surface: SurfaceController)

    abstract fun onDetach()

    open protected fun onBeforeAttach() {}
}
