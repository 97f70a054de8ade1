/*
 * Maps auto-refresh settings onto the AdapterFactory2 flags: two flags come straight from
 * constructor booleans, one follows whether the data is empty, and isEnabled compares elapsed time
 * against a lazily read timeout.
 */
package unnamed

class AutoRefreshPolicy(
    private val timeoutSupplier: LazyValue<Long>,
    private val isAutoRefreshSupported: Boolean,
    private val isAutoRefreshWhenEmptySupported: Boolean,
    private val backingDataStateProvider: BackingDataStateProvider
) : AdapterFactory2 {

    interface BackingDataStateProvider {
        fun getLastUpdateTime(): Long

        fun isEmpty(): Boolean
    }

    override fun isEnabled(): Boolean {
        val timeout = timeoutSupplier.get()
        // A timeout of -1 always enables; otherwise, with a last update of 1000 and a timeout of
        // 500, this is enabled only once Clock.now() exceeds 1500, not at exactly 1500.
        return timeout == -1L || Clock.now() > (backingDataStateProvider.getLastUpdateTime() + timeout)
    }

    override fun isEditable(): Boolean {
        return isAutoRefreshWhenEmptySupported
    }

    override fun isVisible(): Boolean {
        return isAutoRefreshSupported
    }

    override fun isSelectable(): Boolean {
        return backingDataStateProvider.isEmpty()
    }

    override fun onFocusChanged(fromFocus: Boolean): Boolean {
        return false
    }

    companion object
}
