/*
 * Registers itself with a saved-state handler and forwards saving and restoring to a delegate that
 * may be set later. The last restored state is kept and replayed to each delegate set after the
 * restore.
 */
package unnamed

class SavedStateDelegate(savedStateHandler: SavedStateHandler) : SavedStateProvider<SavedState> {
    private var savedState: SavedState? = null
    private var stateDelegate: SavedStateProvider<SavedState>? = null

    init {
        savedStateHandler.register(this);
    }

    override fun getSavedState(): SavedState? {
        // Returns null while no delegate is set.
        return stateDelegate?.getSavedState()
    }

    override fun getKey(): String {
        return super.getKey()
    }

    override fun restoreState(savedState: SavedState) {
        stateDelegate?.restoreState(savedState)
        this.savedState = savedState
    }

    fun setDelegate(delegate: SavedStateProvider<SavedState>?) {
        stateDelegate = delegate

        val savedState = this.savedState
        // Setting null detaches the delegate but keeps the stored state, so a later delegate still
        // receives it.
        if (savedState != null && delegate != null) delegate.restoreState(savedState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
