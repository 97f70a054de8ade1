/*
 * Inflates the NSFW prompt layout into itself as a full-width vertical bar with equal top and
 * bottom margins, and wires its two buttons through listener properties. The buttons are looked up
 * lazily, so the listener setters rely on init having inflated the layout first. Assigning
 * onDismissListener logs a click event before running the new callback. The default empty listener
 * never attaches a click handler.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Prompt shown in the messages inbox about NSFW media, with a settings button and a dismiss button.
 */
class NsfwPromptView(
    context: Context
) : LinearLayout(context) {

    /**
     * Read once at construction and used for both the top and bottom margins in configureLayout.
     */
    private val verticalMargin = context.resources.getDimensionPixelSize(ButtonResources.promptMargin)

    private val settingsButton: View by lazy {
        findViewById(ViewTagIds.settingsButton)
    }

    private val dismissButton: View by lazy {
        findViewById(ViewTagIds.dismissButton)
    }

    /**
     * Each assignment replaces the dismiss button's click handler, so only the latest callback
     * runs.
     */
    var onDismissListener: () -> Unit = {}
        set(value) {
            dismissButton.setOnClickListener {
                trackDismissClick()
                value()
            }
            field = value
        }

    /**
     * Assigning null passes null to setOnClickListener, which clears the settings button's
     * handler.
     */
    var settingsButtonClickListener: OnClickListener? = null
        set(value) {
            settingsButton.setOnClickListener(value)
            field = value
        }

    init {
        // Inflation must come before any access to the lazy button lookups, or findViewById would
        // find nothing.
        LayoutInflater.from(context).inflate(LayoutResources.nsfwPrompt, this)
        configureLayout()
    }

    private fun configureLayout() {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(ColorResolver.resolve(context, ColorRes.promptBackgroundColor))
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, verticalMargin, 0, verticalMargin)
        }
    }

    private fun trackDismissClick() {
        AnalyticsLogger.log(
            ClientEventBuilder(
                page = "messages",
                section = "inbox",
                component = "dm_nsfw_prompt",
                element = "primary_action",
                action = "click"
            )
        )
    }
}
