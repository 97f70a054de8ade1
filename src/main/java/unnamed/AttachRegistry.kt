package unnamed

/**
 * The process-wide listener that each [ComposeHostView] tells when it is attached to a window.
 * Nothing registers one, so the listener does nothing.
 */
class AttachRegistry private constructor() {
    private val attachListener = object : ComposeHostView.AttachListener {
        override fun onAttached(view: ComposeHostView) {}
    }

    fun getAttachListener(): ComposeHostView.AttachListener = attachListener

    companion object {
        private val instance = AttachRegistry()

        @JvmStatic
        fun get(): AttachRegistry = instance
    }
}
