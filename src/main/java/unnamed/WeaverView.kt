/*
 * Acts as an invisible placeholder that, once attached to a window, inflates a layout resource and
 * replaces itself in its parent ViewGroup with the inflated view at the same index. The inflated
 * view gets an optional ID and up to seven non-blank string tags, then is delivered to
 * getOnViewInflated subscribers, or the failure is reported there and rethrown.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Single

class WeaverView(context: Context) : View(context) {
    /**
     * lateinit: must be assigned before getOnViewInflated or onAttachedToWindow reads it, or
     * Kotlin throws.
     */
    private lateinit var onViewInflatedSubject: BitmapResult<View>
    private var layoutResourceId: Int = 0
    /**
     * -1 means keep whatever ID the inflated layout already declares.
     */
    private var inflatedViewId: Int = -1
    private var tagPrimary: String? = null
    private var tagSecondary: String? = null
    private var tagTertiary: String? = null
    private var tagQuaternary: String? = null
    private var tagQuinary: String? = null
    private var tagSenary: String? = null
    private var tagSeptenary: String? = null

    private fun inflateLayout(layoutId: Int, optViewId: Int): View {
        val parentView = parent
        // The parent is checked before layoutId, so when both are wrong the IllegalStateException
        // wins; a layoutId of 0 counts as unset.
        if (parentView == null || parentView !is ViewGroup) {
            throw IllegalStateException("WeaverView must have a non-null ViewGroup viewParent")
        } else if (layoutId == 0) {
            throw IllegalArgumentException("WeaverView must have a valid includeLayout")
        } else {
            val parent = parentView as ViewGroup
            val inflatedView = inflateView(parent, layoutId, optViewId)
            insertInHierarchy(inflatedView, parent)
            return inflatedView
        }
    }

    private fun inflateView(parent: ViewGroup, layoutId: Int, inflatedViewId: Int): View {
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added yet; insertInHierarchy adds it at the right index.
        val inflatedView = LayoutInflater.from(this.context).inflate(layoutId, parent, false)
        if (inflatedViewId != -1) {
            inflatedView.id = inflatedViewId
        }

        return inflatedView
    }

    private fun applyTag(view: View, tag: String?, key: Int) {
        if (!tag.isNullOrBlank()) {
            view.setTag(key, tag)
        }
    }

    private fun insertInHierarchy(inflatedView: View, parent: ViewGroup) {
        // The index is read before removal so the inflated view takes exactly this placeholder's
        // slot; the placeholder's layoutParams are reused when set.
        val index = parent.indexOfChild(this)
        parent.removeViewInLayout(this)
        if (layoutParams != null) {
            parent.addView(inflatedView, index, layoutParams)
        } else {
            parent.addView(inflatedView, index)
        }
    }

    /**
     * Draws nothing, here and in onDraw, so the placeholder is never visible while it sits in the
     * hierarchy.
     */
    override fun dispatchDraw(canvas: Canvas) {
    }

    fun getOnViewInflated(): Single<View> {
        return onViewInflatedSubject
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // runCatching wraps inflation and tagging, so an exception from any step, including the
        // argument checks, reaches onFailure.
        val result = runCatching {
            val inflatedView = inflateLayout(layoutResourceId, inflatedViewId)
            applyTag(inflatedView, tagPrimary, R.id.weaver_tag_primary)
            applyTag(inflatedView, tagSecondary, R.id.weaver_tag_secondary)
            applyTag(inflatedView, tagTertiary, R.id.weaver_tag_tertiary)
            applyTag(inflatedView, tagQuaternary, R.id.weaver_tag_quaternary)
            applyTag(inflatedView, tagQuinary, R.id.weaver_tag_quinary)
            applyTag(inflatedView, tagSenary, R.id.weaver_tag_senary)
            applyTag(inflatedView, tagSeptenary, R.id.weaver_tag_septenary)
            inflatedView
        }

        result.onSuccess { inflatedView ->
            onViewInflatedSubject.onSuccess(inflatedView)
        }

        // Failures are reported to subscribers and then rethrown
        result.onFailure { error ->
            onViewInflatedSubject.onError(error)
            throw error
        }
    }

    override fun onDraw(canvas: Canvas) {
    }
}
