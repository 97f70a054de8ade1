package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A layout displaying a footer prompt.
 */
class FooterPromptView(context: Context) : LinearLayout(context) {
    private lateinit var footerPrompt: TextView

    init {
        inflate(getContext(), LayoutIds23.footer_prompt_layout, this)
        orientation = VERTICAL

        footerPrompt = findViewById(InboxViewIds.footer_prompt)
        show()
    }

    /**
     * Sets the layout params of this view; a hidden prompt takes no space.
     * @param show whether to show the prompt or not.
     */
    private fun setMargins(show: Boolean) {
        // A hidden prompt gets 0x0 params so it takes no space. A shown prompt is full width with
        // an 8dp top margin.
        if (show) {
            val params =  LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(0, LocaleUtils.dpToPx(8f), 0, 0)
            layoutParams = params
        } else layoutParams = LayoutParams(0, 0)
    }

    fun show() {
        setMargins(true)
        setVisibility(VISIBLE)
    }
    /**
     * Listeners go to the inner prompt text, not this layout, so only taps on the text fire them.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        footerPrompt.setOnClickListener(l)
    }
}
