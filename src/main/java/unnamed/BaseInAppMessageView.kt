/*
 * Fills a full-width in-app message view from a card-actions data object. `bind` first runs the
 * base class binding, then shows or hides the title, the action button and the icon, depending on
 * whether each value is present. Child views are looked up lazily by id, so they resolve on first
 * use after the layout exists. Title and button text both go through one TextBinder built from the
 * context.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.twitter.ui.toasts.ui.AbstractInAppMessageView

abstract class BaseInAppMessageView<T : CardActionsProvider> constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : AbstractInAppMessageView<T>(context, attrs, defStyleAttr) {

    /**
     * Lazy lookup defers findViewById until bind, when the child views are present.
     */
    private val title: TextView by lazy { findViewById<TextView>(InAppMessageIds.title) }
    private val icon: ImageView by lazy { findViewById<ImageView>(InAppMessageIds.icon) }
    private val actionButton: Button by lazy { findViewById<Button>(InAppMessageIds.action_button) }

    private val notificationIconMap = ItemConfigProvider.get()
    private val inAppMessageRenderer = TextBinder(ImplicitTopicPromptData.fromContext((context)))

    override fun bind(inAppMessageData: T) {
        super.bind(inAppMessageData)
        setTitle(inAppMessageData.promotedLabel)
        bindActionButton(inAppMessageData.footerLabel, inAppMessageData.primaryClickListener)
        setIcon(inAppMessageData.position)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun bindActionButton(label: StringResolver?, listener: OnClickListener?) {
        // A missing or empty label, or a missing listener, hides the button, so the button is
        // never shown without a click handler.
        if (label == null || label.isEmpty() || listener == null) {
            actionButton.visibility = View.GONE
            return
        }
        inAppMessageRenderer.bind(actionButton, label)
        // After the caller's listener runs, the interaction listener, if set, is asked to dismiss,
        // so tapping the action also closes the message.
        actionButton.setOnClickListener {
            listener.onClick(it)
            interactionListener?.onDismiss()
        }
    }

    private fun setIcon(iconIdentifier: Int?) {
        // A null position hides the icon; any other value is looked up in the icon map, its style
        // is applied, and the icon is made visible.
        when(iconIdentifier) {
            null -> icon.visibility = View.GONE
            else -> {
                val iconStyle = notificationIconMap.getIconInfo(iconIdentifier)
                ImageStyler.applyIcon(icon, iconStyle)
                icon.visibility = View.VISIBLE
            }
        }
    }

    private fun setTitle(inAppMessageTitle: StringResolver) {
        // An empty title hides the title view instead of binding empty text.
        if (inAppMessageTitle.isEmpty()) {
            title.visibility = View.GONE
            return
        }
        inAppMessageRenderer.bind(title, inAppMessageTitle)
    }
}
