/*
 * Shows a social in-app message: the base view binds the shared fields, then a text preview and a
 * sender avatar are filled in, or hidden when blank. The layout is inflated into this view at
 * construction. Both child views are looked up lazily, so each lookup happens only after
 * inflation.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.twitter.media.ui.image.UserImageView

class InAppMessageView(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : BaseInAppMessageView<SocialInAppMessageData>(context, attr, defStyle) {
    /**
     * Lazy lookup defers findViewById until first access, which comes after init has inflated the
     * layout. An eager lookup here would run before the init block and find nothing.
     */
    private val contentPreview: TextView by
        lazy { this.findViewById<TextView>(InAppMessageViewIds.contentPreview) }
    private val avatar: UserImageView by
        lazy { this.findViewById<UserImageView>(InAppMessageViewIds.avatar) }

    init {
        View.inflate(context, InAppMessageViewLayouts.messageView, this)
    }

    private fun setAvatar(url: String?) {
        if (url.isNullOrBlank()) {
            avatar.setVisibility(View.GONE)
        } else {
            avatar.setSize(UserImageSizes.get(-6))
            avatar.setBorder(
                ResourceProvider.from(this).resolveColor(ColorRes.avatarBorder), DimenRes.avatarBorderWidth
            )
            avatar.setImageUrl(url)
            avatar.setVisibility(View.VISIBLE)
            // Clears any earlier click listener so that tapping the avatar does nothing.
            avatar.setOnClickListener(null)
        }
    }

    private fun setPreviewText(previewText: String?) {
        if (previewText.isNullOrBlank()) {
            contentPreview.visibility = View.GONE
        } else {
            contentPreview.text = previewText
            contentPreview.visibility = View.VISIBLE
        }
    }

    fun bind(inAppMessageData: SocialInAppMessageData) {
        super.bindMessage(inAppMessageData)

        setPreviewText(inAppMessageData.getPreviewText())
        setAvatar(inAppMessageData.getSenderAvatarUrl())
    }
}
