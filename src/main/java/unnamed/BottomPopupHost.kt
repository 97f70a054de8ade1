/*
 * Shows one ActionableItem at a time in a bottom popup. show picks a view factory by the item's
 * exact runtime class, puts the created view in the container, records the item in currentData and
 * fades the popup in. hide removes the popup at once, with no fade. The layout is inflated and
 * handed to the attachment delegate on whichever call first uses it. The close button fades the
 * popup out, then hides and empties it, and runs the recorded item's click action.
 */
package unnamed

import android.app.Activity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

class BottomPopupHost(
    private val activity: Activity,
    private val attachmentDelegate: BottomPopupAttachmentDelegate,
    private val viewModuleFactoryMap: Map<Class<out ActionableItem>, MediaViewFactory<Context, ActionableItem, ViewProvider7>>
) {

    /**
     * Inflated on first access. The close button reads the click action of currentData when
     * pressed, and each show call sets its visibility.
     */
    private val layout: ConstraintLayout by lazy {
        (LayoutInflater.from(activity).inflate(LayoutIds.bottomPopup, null, false) as ConstraintLayout)
            .also { popupLayout ->
                attachmentDelegate.attach(popupLayout)

                popupLayout.findViewById<View>(ConstraintIds.closeButton).apply {
                    setOnClickListener {
                        val clickAction = currentData?.clickEvent
                        popupLayout.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                popupLayout.visibility = View.GONE
                                frameLayout.removeAllViews()
                            }
                        })
                        // Runs as soon as the fade starts, not after it ends.
                        clickAction?.invoke()
                    }
                    // The close button is only shown for enabled popup data
                    visibility = if (currentData == null || currentData?.isEnabled == false) View.GONE else View.VISIBLE
                }
            }
    }

    private val frameLayout: FrameLayout by lazy {
        layout.findViewById(ConstraintIds.popupContainer)
    }

    /**
     * Set by show and left in place by hide and by the close button.
     */
    private var currentData: ActionableItem? = null

    fun hide() {
        layout.visibility = View.GONE
        frameLayout.removeAllViews()
    }

    fun show(bottomPopupData: ActionableItem) {
        // The lookup uses the exact class. If the map has no entry for it, or the factory returns
        // null, the popup is left unchanged.
        viewModuleFactoryMap[bottomPopupData::class.java]
            ?.create(activity, bottomPopupData)
            ?.let {
                val view = it.view

                currentData = bottomPopupData
                frameLayout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                // Only an explicit false hides the button; a null isEnabled shows it.
                layout.findViewById<View>(ConstraintIds.closeButton).visibility =
                    if (bottomPopupData.isEnabled == false) View.GONE else View.VISIBLE

                // Reset so the fade-in starts from transparent, even when hide left alpha at 1.
                layout.alpha = 0f
                layout.visibility = View.VISIBLE
                // A view's animator keeps its last listener. Without this reset, the close
                // button's end callback would hide and empty the popup as soon as the fade-in
                // finished.
                layout.animate().alpha(1f).setListener(null)
            }
    }
}
