package unnamed

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.CharacterStyle
import androidx.core.view.ViewCompat
import com.twitter.dm.ui.widget.MessageBylineView
import java.lang.ref.WeakReference

/* Animates the trailing ellipsis of a draft status shown in a MessageBylineView while the entry stays visible. */
class EllipsisAnimator(
  viewHolder: MessageBylineView,
  private val entry: DMMessageEntry<*>,
  private val sendingText: String,
  private val appBackgroundColorSpan: CharacterStyle
) : Runnable {
  private var dotCount = 0
  /**
   * Weak reference, so a pending post never keeps the view alive. run just stops once the view is
   * collected.
   */
  private val viewHolderRef = WeakReference(viewHolder)
  private val ellipsis = "."
    .repeat(3)

  private fun buildDraftText(): CharSequence {
    // dots from dotCount onwards are styled with the background span
    val ellipsisSpannable = SpannableString(ellipsis).apply {
      setSpan(appBackgroundColorSpan, dotCount, length, 0)
    }
    return TextUtils.concat(sendingText, ellipsisSpannable)
  }

  override fun run() {
    val viewHolder = viewHolderRef.get() ?: return

    // Keep animating only while the entry is still shown by this view and the view is attached.
    if (DmThreadAdapter.isEntryVisible(viewHolder, entry) && ViewCompat.isAttachedToWindow(viewHolder)) {
      dotCount++
      viewHolder.setDraftStatusText(buildDraftText())
      // 400ms between steps, plus another 400ms once all three dots are shown, making an 800ms
      // pause on the full ellipsis.
      val totalDelay = 400 + dotCount.let { if (it == 3) 400 else 0 }
      // Wraps 3 back to 0, so the next run increments to 1 and starts the cycle again with one
      // visible dot.
      dotCount %= 3

      viewHolder.postDelayed(this, totalDelay.toLong())
    } else {
      // clean up once the entry is no longer shown
      viewHolder.removeCallbacks(this)
      viewHolder.setTag(R.id.message_byline_ellipsis_animator, null)
    }
  }

  companion object
}
