package unnamed

/**
 *  Update the [ConfigureState] and track the configure action.
 *  All the states are only valid for the current configure lifecycle. The configure lifecycle invalid when [trackConfigureActionCancel]
 *  or [trackConfigureActionConfirm] is called.
 */
abstract class ConfigureTracker {

    companion object {
        private val TAG = ConfigureTracker::class.java.simpleName
    }

    private var state : ConfigureState = ConfigureState()

    /**
     * Invoke when the cancel action is triggered by user.
     *
     * @param isAudioOnly Indicates if the activity is audio-only.
     */
    open fun trackConfigureActionCancel(isAudioOnly : Boolean) {
        // A new state replaces the old one on each cancel or confirm, so an error set before this
        // call is dropped.
        state = ConfigureState()
        state.isAudioOnly = isAudioOnly
        state.action = ConfigureState.ConfigureAction.Cancel
    }

    /**
     * Invoke when the confirm action is triggered by user.
     *
     * @param isAudioOnly Indicates if the activity is audio-only.
     */
    open fun trackConfigureActionConfirm(isAudioOnly : Boolean) {
        state = ConfigureState()
        state.isAudioOnly = isAudioOnly
        state.action = ConfigureState.ConfigureAction.Confirm
    }

    /**
     * Invoke when the configure triggered with an error.
     *
     * @param error the related error code.
     */
    open fun setError(error : String) {
        // Writes only into the current state; the next cancel or confirm discards this error.
        state.error = error
    }

    /**
     * Hook for subclasses to reset the tracked state; does nothing by default.
     */
    open fun reset() {

    }

    /**
     * Get the state hold by configure tracker.
     */
    protected fun getState() : ConfigureState {
        return state
    }

    /**
     * Every field starts as null, meaning not recorded yet; getState hands out this same mutable
     * instance.
     */
    protected class ConfigureState {
        var action : ConfigureAction? = null
        var isAudioOnly : Boolean? = null
        var error : String? = null

        enum class ConfigureAction {
            Confirm,
            Cancel;

            override fun toString(): String {
                return name
            }
        }
    }
}
