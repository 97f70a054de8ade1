package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.ActionBarOverlayLayout

internal object ContentFrameFinder {

    /**
     * Finds the content frame layout of `v`'s window by walking up the view hierarchy and
     * checking each parent until the content frame is found.
     *
     * @param v        The view whose window the content view's are needed.
     * @param fallback Returned if the android content can't be found and no FrameLayout ancestor was met.
     * @return The content frame for the `v`'s window if found, else the nearest FrameLayout ancestor
     * passed on the way up, or `fallback`.
     */
    fun findContentFrameLayout(
        v: View,
        fallback: FrameLayout? = null
    ): FrameLayout? {
        // A content-id view that is not a FrameLayout is reported, and the walk then continues
        // upward past it.
        if (v.id == android.R.id.content) {
            if (v is FrameLayout) {
                // With an ActionBarOverlayLayout parent, the FrameLayout two levels up replaces
                // the content view when it exists.
                var contentFrame: FrameLayout = v
                // If the content view's parent is an ActionBarOverlayLayout, use the FrameLayout above it
                // when there is one.
                if (contentFrame.parent is ActionBarOverlayLayout) {
                    (contentFrame.parent?.parent as? FrameLayout)?.let { contentFrame = it }
                }
                return contentFrame
            }
            //display a non-fatal error if the content view is not in fact FrameLayout
            ErrorReporter.report(
                ErrorReport(
                    throwable = Throwable("ViewGroup android.R.id.content type is not FrameLayout. It is ${v.javaClass.simpleName}")
                )
            )
        }
        // Each FrameLayout parent becomes the new fallback. If content is never found, the
        // outermost FrameLayout met is returned, otherwise the caller's fallback. Recursion depth
        // equals the hierarchy depth.
        return when (val parent = v.getParent()) {
            is FrameLayout -> {
                findContentFrameLayout(parent, parent)
            }
            is View -> {
                findContentFrameLayout(parent, fallback)
            }
            else -> fallback
        }
    }
}
