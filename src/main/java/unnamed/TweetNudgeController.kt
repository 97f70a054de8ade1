package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Holds a NudgePresenter and persists/restores its nudge state through the saved state wrapper.
 *
 * @constructor Create the presenter.
 * @property presenter NudgePresenter object.
 * @param savedStateWrapper wrapper used to persist/restore the [NudgeState].
 */
class TweetNudgeController(
    private val presenter: NudgePresenter,
    savedStateWrapper: SavedStateDelegate
) : StatefulPresenter<NudgeState> {
    /**
     * Registering in init lets the wrapper save and restore through this object as soon as it
     * exists.
     */
    init {
        savedStateWrapper.setDelegate(this)
    }

    /** Returns the state to persist. */
    override fun getSavedState(): NudgeState {
        // The argument order must match NudgeState: nudge id, shown flag, then user identifier.
        return NudgeState(
            presenter.getNudgeId(),
            presenter.isNudgeShown(),
            presenter.getUserIdentifier()
        )
    }

    /** Restores the presenter from a saved [NudgeState]. */
    override fun restoreState(savedStateNonAuthor: NudgeState) {
        with(savedStateNonAuthor) {
            // Binds with the saved shown flag, so after restore a nudge already shown is not
            // treated as new.
            presenter.bind(userIdentifier, nudgeId, wasNudgeShownBefore)
        }
    }

    /**
     * Control the Presenter to show nudge or not.
     * @param userIdentifier the UserIdentifier.
     * @param nudgeId the nudge id string.
     * @param tweet the nudge Tweet to be shown.
     */
    fun showNudge(userIdentifier: UserIdentifier, nudgeId: String, tweet: Tweet) {
        // The shown flag is kept only when the same nudge id is bound again.
        val isSameNudge = presenter.getNudgeId() == nudgeId
        presenter.bind(userIdentifier, nudgeId, isSameNudge)

        presenter.show(tweet)
    }

    fun reset() {
        presenter.showIfShown()
    }
}
