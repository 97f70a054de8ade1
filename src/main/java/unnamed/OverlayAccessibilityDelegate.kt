package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * An [AccessibilityDelegateCompat] which adds an accessibility action to [FleetTextView] and
 * [StickerView] overlays. Performing the action removes the overlay from its container and
 * emits it from [dismissals].
 *
 * @param overlayView The View for which we are to encapsulate accessibility actions
 * @param overlayContainer The View's parent, used for its `removeView(View)` method
 */
class OverlayAccessibilityDelegate(
    private val overlayView: View,
    private val overlayContainer: ViewGroup
) : AccessibilityDelegateCompat() {

    /**
     * Emits each overlay removed through an accessibility action.
     */
    private val dismissSubject: BehaviorSubject<View> = BehaviorSubject.create()

    override fun onInitializeAccessibilityNodeInfo(view: View?, info: AccessibilityNodeInfoCompat?) {
        super.onInitializeAccessibilityNodeInfo(view, info)

        val res = overlayView.resources
        // Text overlays get an edit action and stickers a delete action. Any other view type gets
        // no extra action.
        when (overlayView) {
            is FleetTextView -> {
                // Nothing is added when info is null.
                info?.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        ACTION_EDIT_OVERLAY_VIEW,
                        res.getString(R.string.fleet_accessibility_edit_tooltip)
                    )
                )
            }
            is StickerView -> {
                info?.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        ACTION_DELETE_OVERLAY_VIEW,
                        res.getString(R.string.fleet_accessibility_delete_tooltip)
                    )
                )
            }
        }
    }

    /**
     * Both actions remove the overlay first and then emit it, so subscribers receive a view
     * already detached from its container. Any other action goes to the default handling.
     */
    override fun performAccessibilityAction(host: View?, action: Int, args: Bundle?): Boolean {
        when (action) {
            ACTION_DELETE_OVERLAY_VIEW,
            ACTION_EDIT_OVERLAY_VIEW -> {
                overlayContainer.removeView(overlayView)
                dismissSubject.onNext(overlayView)
                return true
            }
        }
        return super.performAccessibilityAction(host, action, args)
    }

    /**
     * Subscribers see only the Observable side of the subject.
     */
    fun dismissals(): Observable<View> = dismissSubject
}
