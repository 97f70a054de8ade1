/*
 * Binds the composer's collaborator row to its state and turns taps into events. Render hands each
 * state to a watcher whose blocks are keyed on the collaborator and visibility fields. uiEvents
 * merges clicks on the row and on the dismiss button into CollaboratorClicked and CollabDismissed.
 * Effects go unchanged to the injected search effect handler.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.twitter.media.ui.image.UserImageView
import io.reactivex.Observable

class CollaboratorView(
    rootView: View,
    private val effectHandler: CollaboratorSearchEffectHandler
) : MutableViewDelegate<ComposerCollabState, Any, NoOpMarker>, EffectHandler4<NoOpMarker> {

    private val collaboratorView: View = rootView.findViewById(R.id.composer_collaborator)
    private val profileImage: UserImageView = rootView.findViewById(R.id.collaborator_profile_image)
    private val nameText: TextView = rootView.findViewById(R.id.collaborator_name)
    private val dismissButton: View = rootView.findViewById(R.id.button_dismiss_collab)

    /**
     * A null collaborator or user clears the name and passes null to the image view.
     */
    private val stateWatcher: StateWatcher<ComposerCollabState> = watch {
        distinct(ComposerCollabState::collaborator) {
            nameText.text = collaborator?.user?.name
            profileImage.setUser(collaborator?.user)
        }
        // Visibility applies to the whole root view
        distinct(ComposerCollabState::visible) {
            rootView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Emits while either view emits, in tap order, with no filtering.
     */
    override fun uiEvents(): Observable<Any> {
        return Observable.merge(
            collaboratorView.clicks().map { collaboratorClicked() },
            dismissButton.clicks().map { dismissClicked() }
        )
    }

    override fun dispatchEffect(effect: NoOpMarker) {
        effectHandler.handle(effect)
    }

    override fun render(state: ComposerCollabState) {
        stateWatcher.update(state)
    }

    private fun collaboratorClicked() = CollaboratorClicked
    private fun dismissClicked() = CollabDismissed

    interface Factory {
        fun create(rootView: View): CollaboratorView
    }
}
