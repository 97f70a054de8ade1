package unnamed

import android.content.res.Resources
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.LineHeightSpan
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Manipulates the Hide Tweet UI.
 *
 * @param parent                 Parent view holding the ViewStub for HideTweetView.
 * @param viewStub               ViewStub that HideTweetView is being found within.
 * @param titleTextRes           String resource used for the title.
 */
class HideTweetView(
    private val parent: View,
    private val viewStub: ViewStub,
    private val titleTextRes: Int
) {
    private val resources: Resources = parent.resources

    /**
     * The first access inflates the stub by making it visible. The root is then looked up in
     * parent, because the inflated layout replaces the stub. Every other view here is reached
     * through root, so touching any of them inflates.
     */
    private val root: View by lazy {
        viewStub.visibility = View.VISIBLE
        parent.findViewById(R.id.hide_tweet_root)
    }

    private val hideButton: Button by lazy {
        root.findViewById(R.id.hide_tweet_button)
    }

    private val title: TextView by lazy {
        root.findViewById<TextView>(R.id.hide_tweet_title).apply {
            // Allow for links in the textview
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private val hideTweetButtonProgressBar: ProgressBar by lazy {
        root.findViewById(R.id.hide_tweet_button_progress_bar)
    }

    fun hide() {
        // Calling this before anything else still inflates the stub, only to hide it.
        root.visibility = View.GONE
    }

    /**
     * Reset the Hide Reply button to its default state.
     */
    fun enableHideButton() {
        hideTweetButtonProgressBar.visibility = View.GONE
        hideButton.isEnabled = true
        hideButton.setTextColor(resources.getColor(R.color.legacy_brand))
    }

    /**
     * Disable the Hide Reply button and show a progress indicator.
     */
    fun disableHideButton() {
        hideTweetButtonProgressBar.visibility = View.VISIBLE
        hideButton.isEnabled = false
        hideButton.setTextColor(resources.getColor(R.color.legacy_red))
    }

    /**
     * Show if the reply is hidden and allow the user to unhide it.
     */
    fun setHideButtonText(isHidden: Boolean) {
        if (isHidden) {
            hideButton.text = resources.getText(R.string.hide_tweet_unhide_button)
        } else {
            hideButton.text = resources.getText(R.string.hide_tweet_hide_button)
        }
    }

    fun bind(hideButtonOnClickListener: View.OnClickListener, learnMoreOnClickListener: View.OnClickListener) {
        root.visibility = View.VISIBLE
        hideButton.setOnClickListener(hideButtonOnClickListener)
        // The whole resource string becomes the title, with a link that calls
        // learnMoreOnClickListener.
        val rawTitle = viewStub.context.resources.getString(titleTextRes)
        val titleWithLink = TextFormatter.formatColoredText(
            ColorResolver2.resolve(viewStub.context, R.attr.colorAccent),
            rawTitle,
            learnMoreOnClickListener
        )
        // The fixed line height covers the full title, link included.
        val spannableTitle = SpannableString(titleWithLink).also { spannableString ->
            spannableString.setSpan(
                CenteredLineHeightSpan(resources.getDimensionPixelOffset(R.dimen.size_20dp)),
                0,
                titleWithLink.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        title.text = spannableTitle
    }

    /**
     * A very small span modifier that forces a specific line height instead of deriving it from the text.
     *
     * The new height is split between descent and ascent in the proportion of the original font metrics.
     */
    class CenteredLineHeightSpan(private val height: Int) : LineHeightSpan {
        override fun chooseHeight(
            text: CharSequence,
            start: Int,
            end: Int,
            top: Int,
            bottom: Int,
            fm: Paint.FontMetricsInt
        ) {
            // Example: ascent -16, descent 4 gives 20. With height 30 the ratio is 1.5, so descent
            // becomes 6 and ascent -24.
            val originalFontHeight = fm.descent - fm.ascent
            // A zero or negative font height would divide by zero, so the metrics are left as they
            // are.
            if (originalFontHeight <= 0) return
            val ratio = height * 1.0f / originalFontHeight
            fm.descent = MathHelper.roundFloatToInt(fm.descent * ratio)
            // Ascent comes from the rounded descent, so the total is exactly height.
            fm.ascent = fm.descent - height
        }
    }
}
