/*
 * Nudge view model for a composer draft preview. It hands the user, the draft text, a fixed title
 * resource and the button listener to NudgeViewModel. It keeps the container listener, preview
 * media, toxicity Single and display timeout for its own getters.
 */
package unnamed

import android.view.View
import com.twitter.util.user.UserIdentifier

/**
 * Empty draft text is passed on as StringResolver.empty() instead of going through fromText.
 */
class ComposerPreviewItem(userIdentifier: UserIdentifier, draftText: String, buttonClickListener: View.OnClickListener, containerClickListener: View.OnClickListener, toxicitySingle: Single<Boolean>, previewMedia: List<Media<out MediaFile>>, duration: MessagePresenter.Timeout) : NudgeViewModel(userIdentifier, if (draftText.isEmpty()) StringResolver.empty() else StringResolver.fromText(draftText), StringResolver.fromResource(Resources2.titleResId), buttonClickListener) {
    private val containerClickListener: View.OnClickListener
    private val previewMedia: List<Media<out MediaFile>>
    private val toxicitySingle: Single<Boolean>
    private val duration: MessagePresenter.Timeout

    init {
        this.containerClickListener = containerClickListener
        this.toxicitySingle = toxicitySingle
        this.previewMedia = previewMedia
        this.duration = duration
    }

    /**
     * Replaces the parent's duration with the timeout given at construction.
     */
    override fun getDuration(): MessagePresenter.Timeout {
        return duration
    }

    fun getContainerClickListener(): android.view.View.OnClickListener {
        return containerClickListener
    }

    fun getPreviewMedia(): List<Media<out MediaFile>> {
        return previewMedia
    }

    /**
     * Returns the stored Single itself, so nothing runs here until a caller subscribes.
     */
    fun getToxicitySingle(): Single<Boolean> {
        return toxicitySingle
    }
}
