/*
 * Shows a reaction picker in a window above or below a tapped message, with an arrow pointing at
 * it. The constructor measures fixed sizes once. showForMessage stores the message, target rect
 * and alignment, then positionArrows sets the arrow offsets and the window's vertical position
 * before show(). Picking a reaction hands it and the stored message to the listener and dismisses;
 * a cancel resets the listener, and any dismissal disposes it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.twitter.dm.R
import com.twitter.dm.ui.ReactionPickerView

/**
 * The dialog used to display the reaction picker
 */
class ReactionPickerDialog(context: Context) : Dialog(context, R.style.ReactionPickerDialogTheme) {
    private val resources = getContext().resources

    private val upArrow: View
    private val downArrow: View
    private val pickerView: ReactionPickerView

    private val arrowMargin: Int
    private val screenWidth: Int
    private val baseHeight: Int
    private val doubleTapHintHeight: Int

    private var isRightAligned = false
    /**
     * Set only in showForMessage; reading it before then, as positionArrows does, throws.
     */
    private lateinit var targetRect: Rect
    private var targetTopOffset = 0
    private var messageEntry:ConversationEntry<out ConversationEntry.Content>? = null
    var listener: Lifecycle2? = null

    init {
        setContentView(R.layout.reaction_picker_dialog)
        upArrow = findViewById(R.id.up_arrow)
        pickerView = findViewById(R.id.picker_view)
        downArrow = findViewById(R.id.down_arrow)
        arrowMargin = resources.getDimensionPixelSize(R.dimen.reaction_picker_arrow_margin)
        screenWidth = resources.displayMetrics.widthPixels
        baseHeight = resources.getDimensionPixelSize(R.dimen.reaction_picker_height)
        configureWindow()
        val textView = findViewById<TextView>(R.id.double_tap_hint)
        val fontMetrics = textView.paint.fontMetrics
        // Line height of the hint text from font top to bottom, truncated to pixels, plus the hint
        // margin; e.g. top -30.5 and bottom 8.2 give 38.
        doubleTapHintHeight = (fontMetrics.bottom - fontMetrics.top).toInt() + resources.getDimensionPixelSize(R.dimen.double_tap_hint_margin)
        setOnCancelListener { listener?.reset() }
        setOnDismissListener { listener?.dispose() }
    }

    private fun configureWindow() {
        val window = window
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val params = window.attributes
            params.gravity = Gravity.TOP
            window.decorView.setBackgroundResource(R.drawable.reaction_picker_background)
        }
    }

    private fun positionArrows(adjustedHeight: Int) {
        // Taken as the picker's left edge on screen; for right alignment, e.g. 1080 - 600 - 24 =
        // 456.
        val center = if (isRightAligned) {
            screenWidth - pickerView.measuredWidth - arrowMargin
        } else {
            arrowMargin
        }
        val horizontalGravity = if (isRightAligned) Gravity.RIGHT else Gravity.LEFT
        val window = window
        val anchorCenterX: Int = targetRect.centerX()
        val anchorTop: Int = targetRect.top
        // Arrow offset from that edge; a target centered at 700 gives 244, and each arrow's x is
        // shifted left by half its width so its middle lands there.
        val arrowWidth = anchorCenterX - center
        upArrow.x = arrowWidth - (upArrow.width / 2f)
        downArrow.x = arrowWidth - (downArrow.width / 2f)
        if (window != null) {
            val adjustedTop = anchorTop - targetTopOffset
            // Room above the target, less the offset, must exceed the dialog height; e.g. top 500
            // with offset 100 leaves 400, enough for 300, so y becomes 200.
            val canDrawAboveTarget: Boolean = adjustedTop > adjustedHeight
            val params = window.attributes
            params.gravity = horizontalGravity or Gravity.TOP
            if (canDrawAboveTarget) {
                params.y = anchorTop - adjustedHeight
                upArrow.visibility = View.INVISIBLE
                downArrow.visibility = View.VISIBLE
            } else {
                params.y = targetRect.bottom
                upArrow.visibility = View.VISIBLE
                downArrow.visibility = View.INVISIBLE
            }
            window.attributes = params
        }
    }

    fun bindConfigurations(configurationCollection: ReactionConfigs) {
        pickerView.bindReactions(configurationCollection.activeReactions) { configItem ->
            listener?.bind(configItem, messageEntry!!)
            dismiss()
        }
    }

    /**
     * Shows the dialog positioned above or below the given target rect.
     */
    fun showForMessage(
        messageEntry: ConversationEntry<out ConversationEntry.Content>,
        targetRect: Rect,
        isRightAligned: Boolean,
        targetOffset: Int,
        showDoubleTapHint: Boolean,
        selectedEmoji: String?
    ) {
        this.messageEntry = messageEntry
        this.isRightAligned = isRightAligned
        this.targetTopOffset = targetOffset
        pickerView.setShowDoubleTapHint(showDoubleTapHint)
        this.targetRect = targetRect
        pickerView.setSelectedItem(selectedEmoji)
        // Height reserved for the dialog, including the hint line only when it is shown.
        val adjustedHeight = baseHeight + if (showDoubleTapHint) doubleTapHintHeight else 0
        positionArrows(adjustedHeight)
        val window = window
        if (window != null) {
            window.addFlags((WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN))
        }
        show()
    }
}
