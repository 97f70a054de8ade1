/*
 * Builds a view binder that wraps each view in a SampleHeaderViewDelegate tied to the given
 * lifecycle.
 */
package unnamed

interface LikesStartPromptViewFactory {
    fun createViewDelegate(lifecycle: ViewLifecycle2): ViewBinder<*, *> = createViewDelegateBinder { view ->
        SampleHeaderViewDelegate(view, lifecycle)
    }
}
