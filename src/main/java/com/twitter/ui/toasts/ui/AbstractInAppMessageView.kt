package com.twitter.ui.toasts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.min
import unnamed.ActionListener
import unnamed.CardActionsProvider
import unnamed.DragSwipeListener
import unnamed.DragSwipeTouchHandler
import unnamed.R
import unnamed.isUsingAccessibilityService

/**
 * Base class for all customizable views in Toasts that share other common behavior, such as
 * drag-to-dismiss and the open action.
 */
abstract class AbstractInAppMessageView<T : CardActionsProvider>(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), DragSwipeListener {

    /**
     * Each assignment replaces the drag handler, so any gesture state in the old handler is
     * dropped. Until a listener is set, touches fall through to ConstraintLayout.
     */
    var interactionListener: ActionListener? = null
        set(value) {
            field = value
            // Set up a new drag gesture handler for the updated listener
            dragGestureHandler = DragSwipeTouchHandler(context, this)
        }

    private var draggingEnabled = false
    private var dragGestureHandler: DragSwipeTouchHandler? = null
    private var basePaddingTop: Int? = null

    /**
     * The lookup runs once on first access and is then cached, so in_app_message_content must be
     * inflated before draggableToastView is first read.
     */
    private val draggableToastViewHolder: Lazy<ConstraintLayout> = lazy {
        findViewById<ConstraintLayout>(R.id.in_app_message_content)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyWindowInsetPadding()
        enableDragIfAllowed()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = when {
        draggingEnabled -> dragGestureHandler?.onInterceptTouchEvent(ev)
            ?: super.onInterceptTouchEvent(ev)
        else -> super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = when {
        draggingEnabled -> dragGestureHandler?.onTouchEvent(event) ?: super.onTouchEvent(event)
        else -> super.onTouchEvent(event)
    }

    /**
     * Account for Notch / WindowInsets when displaying In App Messages
     */
    private fun applyWindowInsetPadding() {
        // If either inset lookup yields null, the method returns without adding padding.
        val rootInsets = ViewCompat.getRootWindowInsets(this) ?: return

        val windowInset =
            rootInsets.getInsets(WindowInsetsCompat.Type.systemBars()) ?: return

        val windowLocation = IntArray(2)
        getLocationInWindow(windowLocation)

        // If the toast would be obstructed by the WM, add navigation padding to offset the card from the top
        val isObstructedByNavigation = windowLocation[1] < windowInset.top
        // Example: a view at window y 0 with an 80 px top inset has its paddingTop raised by 80.
        // The inset is added to the original top padding on every attach where this holds.
        if (isObstructedByNavigation) {
            val basePadding = basePaddingTop ?: paddingTop.also { basePaddingTop = it }
            setPadding(
                paddingLeft,
                basePadding + windowInset.top,
                paddingRight,
                paddingBottom
            )
        }
    }

    private fun enableDragIfAllowed() {
        // We do not allow drag dismiss for a11y enabled users
        if (!context.isUsingAccessibilityService) {
            draggableToastView.isClickable = true
            draggingEnabled = true
        }
    }

    /**
     * Calculate the limit at which we dismiss the [AbstractInAppMessageView] when dragging
     */
    private fun getDragDismissThreshold() = height / 2f

    /**
     * Allow for the control-override by either the toast or higher-level caller to handle clicks on the title/body
     * of a [AbstractInAppMessageView] by setting the open action [OnClickListener] prop.
     */
    private fun setOpenAction(openAction: OnClickListener?) {
        if (openAction != null) {
            draggableToastView.isClickable = true
            draggableToastView.setOnClickListener { view ->
                openAction.onClick(view)
                interactionListener?.onRetry()
            }
        }
    }

    /**
     * Set up shared control behavior for the [AbstractInAppMessageView]
     */
    open fun bind(inAppMessageData: T) {
        with(inAppMessageData) {
            setOpenAction(secondaryClickListener)
        }
    }

    // Implementations of [DragSwipeListener] interaction behavior shared by the concrete views
    override fun onDragBegin() {
        interactionListener?.onStart()
    }

    override fun onDragProgress(dy: Float) {
        // The offset is clamped at 0, so the view follows upward drags only and never moves below
        // its resting position.
        y = min(dy, 0f)
    }

    override fun onDragCancel() {
        interactionListener?.onStop()
    }

    override fun onDragRelease(velocityY: Float) {
        // The view is dismissed when the upward speed (negative velocityY) exceeds half the
        // current height. For example, a height of 200 needs velocityY below -100.
        val shouldDismiss = -velocityY > getDragDismissThreshold()
        interactionListener?.onToggle(shouldDismiss = shouldDismiss, isCurrentlyShowing = velocityY < 0)
    }

    protected val draggableToastView: ConstraintLayout
        get() = draggableToastViewHolder.value
}
