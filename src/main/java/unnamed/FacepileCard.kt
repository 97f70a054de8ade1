/*
 * Lays out a card with a facepile beside a description and animates the height of an extra context
 * view. The constructor attaches listeners. Each facepile layout builds an IndentSpan that indents
 * the description's first lines past the facepile. Line-count changes in the title or description
 * switch the facepile's placement and the description's constraints between single-line and
 * multi-line forms. animateToFraction cancels any animation still running before it starts its
 * own.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.twitter.ui.widget.FacepileView
import kotlin.math.ceil
import kotlin.math.min

class FacepileCard(
    private val view: ConstraintLayout,
    private val title: TextView,
    private val description: TextView,
    private val facepile: FacepileView,
    private val additionalContext: View,
) {
    /**
     * Built from the last facepile size. It is null until the facepile's first layout, and while
     * it is null applyIndentSpan does nothing.
     */
    private var indentSpan: LeadingMarginSpan.LeadingMarginSpan2? = null
    private var runningAnimator: Animator? = null

    init {
        configureFacepile()
        attachTitleListener()
        attachDescriptionListeners()
        attachFacepileListener()
    }

    /**
     * Copies the text, removes any IndentSpan already on it so only one applies, and marks the
     * whole range with the current span. Setting the text fires the watcher again, which now finds
     * a span and stops.
     */
    private fun applyIndentSpan() {
        val source = description.text
        indentSpan?.let {
            description.text = SpannableStringBuilder(source).apply {
                if (source is Spannable) {
                    val spans = source.getSpans(0, source.length, IndentSpan::class.java)
                    spans.forEach { removeSpan(it) }
                }
                setSpan(it, 0, source.length, Spanned.SPAN_MARK_MARK)
            }
        }
    }

    private fun attachDescriptionListeners() {
        description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This check ends the loop: new text without an IndentSpan, such as text set from
                // outside, gets the span reapplied.
                if (s !is Spannable || s.getSpans(0, s.length, IndentSpan::class.java).isEmpty()) {
                    applyIndentSpan()
                }
            }
        })

        // A one-line description centers the facepile vertically, and longer text pins it to the
        // top. The opposite rule is removed first so both never apply at once. The cast throws if
        // the facepile's parent is not a RelativeLayout.
        description.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val params = facepile.layoutParams as RelativeLayout.LayoutParams
            if (description.lineCount == 1) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                params.addRule(RelativeLayout.CENTER_VERTICAL)
            } else {
                params.removeRule(RelativeLayout.CENTER_VERTICAL)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            facepile.layoutParams = params
        }
    }

    private fun attachFacepileListener() {
        facepile.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            updateIndentSpan(right - left, bottom - top)
        }
    }

    private fun attachTitleListener() {
        // Rebuilds the constraints on each title layout. A one-line title aligns the description's
        // top and bottom with the title's. A longer title puts it a margin below the parent's top
        // and above the anchor.
        title.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val constraints = ConstraintSet()
            constraints.clone(view)

            constraints.clear(ConstraintIds.DESCRIPTION, TOP)
            constraints.clear(ConstraintIds.DESCRIPTION, BOTTOM)

            if (title.lineCount == 1) {
                constraints.connect(ConstraintIds.DESCRIPTION, TOP, ConstraintIds.TITLE, TOP)
                constraints.connect(ConstraintIds.DESCRIPTION, BOTTOM, ConstraintIds.TITLE, BOTTOM)
            } else {
                val margin = title.resources.getDimensionPixelOffset(CardDimens.TITLE_MARGIN)
                constraints.connect(ConstraintIds.DESCRIPTION, TOP, ConstraintSet.PARENT_ID, TOP, margin)
                constraints.connect(ConstraintIds.DESCRIPTION, BOTTOM, ConstraintIds.ANCHOR, TOP)
            }

            view.setConstraintSet(constraints)
        }
    }

    /**
     * onAnimationEnd also fires after a cancel. The flag keeps a superseded animation from
     * applying its end state.
     */
    private fun createEndListener(endAction: () -> Unit): Animator.AnimatorListener {
        return object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animator: Animator?) {
                super.onAnimationCancel(animator)
                cancelled = true
            }

            override fun onAnimationEnd(animator: Animator?) {
                super.onAnimationEnd(animator)
                if (!cancelled) {
                    endAction()
                }
            }
        }
    }

    /**
     * Example: a facepile 60 px wide and 40 px high, 18 px font spacing and an 8 px indent give
     * ceil(40 / 18) = 3 lines, each starting 68 px in.
     */
    private fun updateIndentSpan(width: Int, height: Int) {
        val lineHeight = description.paint.fontSpacing
        val indentWidth = description.resources.getDimensionPixelOffset(CardDimens.DESCRIPTION_INDENT)
        val indentLines = ceil(height / lineHeight).toInt()

        indentSpan = IndentSpan(
            indentWidth = width + indentWidth,
            lineCount = indentLines
        )
        applyIndentSpan()
    }

    /**
     * Reassigning the same params object makes the view request a new layout.
     */
    private fun setViewHeight(view: View, height: Int) {
        view.layoutParams.height = height
        view.layoutParams = view.layoutParams
    }

    /**
     * The size is the smaller of 20 dp and the description's line height, minus twice the
     * AVATAR_DIMEN offset. At density 2 with a 36 px line and a 2 px offset: min(40, 36) - 4 = 32.
     */
    private fun configureFacepile() {
        val resources = description.resources
        val descriptionLineHeight = description.paint.fontSpacing

        val maxAvatarSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20.0f, resources.displayMetrics
        )
        val avatarSize = min(maxAvatarSize, descriptionLineHeight).toInt()
        facepile.setAvatarDimensions(
            avatarSize - 2 * resources.getDimensionPixelOffset(FacepileDimens.AVATAR_DIMEN),
            resolveColorInt(description.context, ThemeAttrs.FACEPILE_TEXT),
            FacepileDimens.AVATAR_DIMEN
        )
    }

    /**
     * Measures the view's full height at its current width, then animates from its current height
     * to that height times endFraction over 500 ms. Alpha follows height over full height, so 0.5
     * on a 200 px view ends at 100 px and alpha 0.5. Exactly 1 ends at WRAP_CONTENT.
     */
    fun animateToFraction(endFraction: Float) {
        val beginHeight = additionalContext.height

        val widthSpec = MeasureSpec.makeMeasureSpec(additionalContext.width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        additionalContext.measure(widthSpec, heightSpec)

        val endHeight = additionalContext.measuredHeight
        val expandedEndHeight = (endHeight * endFraction).toInt()

        val animator = ValueAnimator.ofInt(beginHeight, expandedEndHeight).apply {
            addUpdateListener { animation ->
                val height = animation.animatedValue as Int
                setViewHeight(additionalContext, height)
                additionalContext.alpha = height.toFloat() / endHeight
            }

            addListener(
                createEndListener {
                    if (endFraction == 1.0f) {
                        setViewHeight(additionalContext, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else {
                        setViewHeight(additionalContext, expandedEndHeight)
                    }
                    additionalContext.alpha = endFraction
                }
            )
        }

        // Cancelling first skips the old animator's end action, so only this call's final state is
        // applied.
        runningAnimator?.cancel()
        runningAnimator = animator

        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500L
        animator.start()
    }

    /**
     * Under LeadingMarginSpan2, the first lineCount lines get indentWidth and the rest get no
     * margin. Nothing is drawn in the margin.
     */
    private class IndentSpan(
        private val indentWidth: Int,
        private val lineCount: Int,
    ) : LeadingMarginSpan.LeadingMarginSpan2 {

        override fun getLeadingMargin(first: Boolean): Int {
            return if (first) indentWidth else 0
        }

        override fun drawLeadingMargin(
            c: Canvas,
            p: Paint,
            x: Int,
            dir: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            text: CharSequence,
            start: Int,
            end: Int,
            first: Boolean,
            layout: Layout,
        ) {
        }

        override fun getLeadingMarginLineCount(): Int {
            return lineCount
        }
    }

    companion object
}
