/*
 * Keeps the current attachment only if it has voice content. On click, it passes that attachment
 * to the voice state manager so a player is attached.
 */
package unnamed

import android.content.Context
import android.view.View
import com.twitter.voice.state.VoiceStateManager

open class VoiceAttachmentClickHandler(private val context: Context) : AttachmentAware, View.OnClickListener {

    private var attachment: SurfaceController? = null
    /**
     * Read once at construction; if it is null, clicks do nothing.
     */
    private var voiceStateManager: VoiceStateManager? = VoiceStateProvider.get().voiceStateManager

    open fun clearAttachment() {
        attachment = null
    }

    override fun setAttachment(attachment: SurfaceController) {
        // An attachment with no voice content clears any previous one instead of keeping it.
        this.attachment = if (voiceContentOf(attachment) == null) null else attachment
    }

    /**
     * Nothing happens when no attachment is set.
     */
    override fun onClick(view: View) {
        attachment?.let { safeAttachment ->
            voiceStateManager?.attachPlayer(safeAttachment)
        }
    }
}
