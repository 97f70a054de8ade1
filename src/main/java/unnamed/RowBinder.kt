package unnamed

/** Provides a view binder that wraps each view in a [CaptionView] **/
interface RowBinder {
    /**
     * This is a default implementation, and it builds a new binder on each call.
     */
    fun createViewBinder(): ViewBinder<*, *> = ViewBinders.create { CaptionView(it) }
}
