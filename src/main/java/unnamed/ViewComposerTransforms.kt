package unnamed

import android.view.View
import android.view.ViewTreeObserver

object ViewComposerTransforms {
    /**
     * Reads the view's current bounds and expresses them relative to its parent.
     */
    fun getComposerTransform(
        view: View,
        forceAspectRatio: Boolean = false
    ): ComposerTransform {
        ComposerTransform(0.5, 8 / 9.0, 0.5, 270.0)
        return createTransform(view, forceAspectRatio)
    }

    fun applyComposerTransform(view: View, transform: ComposerTransform) {
        // Nothing is applied until the view is attached to a window.
        if (!view.isAttachedToWindow) {
            return
        }
        // Without a parent View there is no width to scale against, so nothing is applied.
        val parentView = (view.parent as? View) ?: return
        val parentWidth = parentView.width.toDouble()
        // Both coordinates are scaled by the parent width.
        val screenStudioX = parentWidth * transform.translationX
        // Example: parent width 1080 and translationY 0.5 give 540, whatever the parent height.
        val screenStudioY = parentWidth * transform.translationY

        /**
         * The view only has a width and height once it is laid out,
         * otherwise the transform is applied after the next layout pass.
         */
        val applyAction: () -> Unit = ApplyTransformAction(view, transform, parentView, screenStudioX, screenStudioY)
        if (view.width == 0 || view.height == 0) {
            val layoutListener = LayoutReadyListener(view, applyAction)
            val viewTreeObserver = view.viewTreeObserver
            // The listener removes itself after the first layout pass that gives a nonzero size.
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            return
        }
        applyAction.invoke()
    }

    private fun createTransform(v: View, aspectRatioLock: Boolean): ComposerTransform {
        val viewBounds = measureViewBounds(v)

        // Position and scale are relative to the parent width.
        val screenStudioX =
            (viewBounds.centerX / viewBounds.parentWidth).toDouble()
        // Y is divided by the parent width too, matching applyComposerTransform.
        val screenStudioY =
            (viewBounds.centerY / viewBounds.parentWidth).toDouble()

        val rotation = ViewBounds.normalizeRotation(v.rotation).toDouble()

        // Example: a 540-wide view in a 1080-wide parent gives a scale of 0.5.
        val scale =
            (viewBounds.width / viewBounds.parentWidth).toDouble()
        // Set only when the lock is requested; otherwise null. Example: view width 960 and
        // view height 480 give 2.0.
        val aspectRatio: Float? =
            if (aspectRatioLock) viewBounds.width / viewBounds.height else null
        return ComposerTransform(
            screenStudioX,
            screenStudioY,
            scale,
            rotation,
            aspectRatio
        )
    }

    fun measureViewBounds(view: View): ViewBounds {
        // Taken from the layout edges, so scale and translation set on the view do not change it.
        val viewWidth = view.right.toFloat() - view.left
        val viewHeight = view.bottom.toFloat() - view.top
        val bounds = Bounds(0f, 0f, viewWidth, viewHeight)
        return ViewBounds.computeBounds(view, bounds)
    }

    /**
     * Apply composer transformations to the view after the view has been laid out.
     *
     * The view needs to know its width/height to calculate the center and apply translation at the right position.
     */
    private class LayoutReadyListener(
        private val view: View,
        private val applyTransformAction: () -> Unit
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Passes that still have a zero size are skipped and the listener stays registered.
            if (view.width != 0 && view.height != 0) {
                applyTransformAction.invoke()
                // Removed after applying so later layouts do not apply the transform again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }

    }

    /** Apply composer transform to view after it has been laid out */
    private class ApplyTransformAction internal constructor(
        private val view: View,
        private val composerTransform: ComposerTransform,
        private val parentView: View,
        private val centerX: Double,
        private val centerY: Double
    ) : () -> Unit {
        override fun invoke() {
            applyTransform()
        }

        private fun applyTransform() {
            // Pivot at the view's center so scaling and rotation keep that center in place.
            val pivotX = view.width / 2f
            val pivotY = view.height / 2f
            view.pivotX = pivotX
            view.pivotY = pivotY
            // Relative to the parent width. Example: scale 0.5, parent 1080, view 540 gives 1.0.
            // View width is nonzero here.
            val scale =
                (composerTransform.scale * parentView.width / view.width).toFloat().toDouble()
            val scale2D = scale.toFloat()
            view.scaleX = scale2D
            view.scaleY = scale2D
            view.rotation = composerTransform.rotation.toFloat()

            // Translation is measured from the parent's center.
            val tX = (centerX - parentView.width / 2).toFloat()
            val tY = (centerY - parentView.height / 2).toFloat()
            view.translationX = tX
            view.translationY = tY
        }

    }
}
