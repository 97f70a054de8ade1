/*
 * Shows one line of text. When the text changes, the old text slides up out of this frame and the
 * new text slides in from below. A sealed state machine drives this: StaticTextState at rest,
 * PendingTextState for the exit slide, and TextSwapState for the entry slide. Assigning
 * animationState cancels the running animation and applies the new state. The shared listener then
 * advances the state when an animation ends and resets it when one is cancelled. Text that arrives
 * mid-animation is stored in the current state and shown next.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.twitter.ui.components.text.legacy.TypefacesTextView

internal class AnimatedTextView : FrameLayout {

    /**
     * Its drawable state follows this frame's, so colours from a ColorStateList track the parent's
     * pressed or selected state.
     */
    internal val textView: TextView = TypefacesTextView(context).apply {
        isDuplicateParentStateEnabled = true
        setSingleLine()

        typeface = TypefaceProvider.getInstance(context).regular
    }

    internal var animationState: TextAnimationState = TextAnimationState.StaticTextState()
        set(value) {
            field = value
            // The listener is cleared before cancel so that stopping the old animation does not
            // call onAnimationCancel, which would reset the state and re-enter this setter.
            textView.animate()
                .setListener(null)
                .cancel()

            value.applyTo(textView, this@AnimatedTextView, animatorListener)
        }

    /**
     * Each finished animation chains to the state from advance(). Any cancel that reaches this
     * listener goes through reset(), which shows the latest text at rest.
     */
    internal val animatorListener: AnimationCallbacks = object : AnimationCallbacks {
        override fun onAnimationEnd(animation: Animator) {
            animationState = animationState.advance()
        }

        override fun onAnimationCancel(animation: Animator) {
            animationState = animationState.reset()
        }
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // This lets the text view draw outside the frame while it is translated above or below it
        // during the slides.
        setClipChildren(false)
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, ResourceIds.animatedTextView, defStyleAttr, 0)

            val textAppearance = typedArray.getResourceId(ResourceIds.animatedTextViewTextAppearance, 0)
            if (textAppearance != 0) {
                textView.setTextAppearance(context, textAppearance)
            }
            textView.setIncludeFontPadding(
                typedArray.getBoolean(ResourceIds.animatedTextViewIncludeFontPadding, true)
            )
            typedArray.recycle()
        }

        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        addView(textView, layoutParams)
    }

    /**
     * This is true in the pending and swap states, so queued and running animations both count.
     */
    fun isAnimating(): Boolean {
        return animationState !is TextAnimationState.StaticTextState
    }

    fun setTextResource(@StringRes resId: Int, animated: Boolean = true) {
        setTextAnimated(context.getString(resId), animated)
    }

    fun setTextAnimated(text: CharSequence?, animated: Boolean = true) {
        val currentText = textView.getText()
        // The text is set at once for an unanimated change while idle, for null text, or when
        // nothing is shown yet. An unanimated call made during an animation still takes the
        // animated path, so it queues behind the running one.
        if (!animated && !isAnimating() || text == null || currentText == null || currentText.isEmpty()) {
            if (text != currentText) {
                if (text == null) {
                    textView.setText(null)
                } else {
                    // A static state cancels any running animation and shows the text with zero
                    // translation.
                    animationState = TextAnimationState.StaticTextState(text)
                }
            }
        } else {
            // A new state comes back only from rest with different text. The pending and swap
            // states store the text and return null, which keeps their animation running.
            val animationState = animationState.transitionTo(text, this.textView)
            if (animationState != null) {
                this.animationState = animationState
            }
        }
    }

    fun setTextSize(unit: Int, size: Float) {
        textView.setTextSize(unit, size)
    }

    override fun getBaseline(): Int {
        // This reports the child's baseline in this frame's coordinates, so baseline alignment in
        // a parent lines up with the text.
        return textView.baseline + textView.top
    }

    fun getText(): CharSequence? {
        return textView.getText()
    }

    fun setText(@StringRes resId: Int) {
        setTextResource(resId, true)
    }

    fun setText(charSequence: CharSequence?) {
        setTextAnimated(charSequence, true)
    }

    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

    fun setTextColor(colors: ColorStateList?) {
        if (colors != null) {
            textView.setTextColor(colors)
        }
    }

    internal sealed class TextAnimationState {

        abstract fun applyTo(
            textView: TextView,
            parent: AnimatedTextView,
            listener: Animator.AnimatorListener
        )

        abstract fun advance(): TextAnimationState

        abstract fun reset(): StaticTextState

        abstract fun transitionTo(text: CharSequence, textView: TextView): TextAnimationState?

        class StaticTextState(private val text: CharSequence? = null) : TextAnimationState() {

            override fun applyTo(
                textView: TextView,
                parent: AnimatedTextView,
                listener: Animator.AnimatorListener
            ) {
                // The text is replaced only when one is held, so the empty states from advance and
                // reset keep what the view already shows.
                this.text?.let { textView.setText(it) }
                textView.translationY = 0f
            }

            override fun advance(): StaticTextState {
                return StaticTextState()
            }

            override fun reset(): StaticTextState {
                return StaticTextState()
            }

            override fun transitionTo(
                text: CharSequence,
                textView: TextView
            ): TextAnimationState? = if (text != textView.getText()) PendingTextState(text) else null
        }

        class PendingTextState(private var pendingText: CharSequence) : TextAnimationState() {

            override fun applyTo(
                textView: TextView,
                parent: AnimatedTextView,
                listener: Animator.AnimatorListener
            ) {
                textView.translationY = 0f

                // This moves the view up by its bottom edge. For a bottom of 40 px the view ends
                // at -40, which puts its bottom at the frame's top.
                textView.animate().translationY(-textView.bottom.toFloat())
                    .setDuration(200L)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(listener)
            }

            override fun advance(): TextSwapState {
                return TextSwapState(pendingText)
            }

            override fun reset(): StaticTextState {
                return StaticTextState(pendingText)
            }

            /**
             * A later call during the exit slide replaces the queued text, so only the newest text
             * is swapped in.
             */
            override fun transitionTo(text: CharSequence, textView: TextView): TextAnimationState? {
                pendingText = text
                return null
            }
        }

        class TextSwapState(
            private val text: CharSequence,
            private var additionalText: CharSequence? = null
        ) : TextAnimationState() {

            override fun applyTo(
                textView: TextView,
                parent: AnimatedTextView,
                listener: Animator.AnimatorListener
            ) {
                textView.text = text
                // This places the new text just below the frame. With a height of 48 and a top of
                // 10 the offset is 38, which puts its top at 48; the view then slides back to 0.
                textView.translationY = (parent.height - textView.top).toFloat()

                textView.animate()
                    .translationY(0f)
                    .setDuration(200L)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(listener)
            }

            override fun advance(): TextAnimationState {
                // Text that arrived during the entry slide starts a new exit cycle; otherwise the
                // view rests with its current text.
                return additionalText?.let { PendingTextState(it) } ?: StaticTextState()
            }

            override fun reset(): StaticTextState {
                // On cancel, the newest requested text is shown at rest.
                return StaticTextState(additionalText ?: text)
            }

            override fun transitionTo(
                text: CharSequence,
                textView: TextView
            ): TextAnimationState? {
                // Requesting the text that is already sliding in clears any queued follow-up
                // instead of queueing a repeat.
                additionalText = if (this.text == text) null else text
                return null
            }

        }
    }
}
