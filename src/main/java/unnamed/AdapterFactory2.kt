package unnamed

/**
 * A timeline's auto-refresh policy (`AutoRefreshPolicy`), which a timeline fragment makes; the
 * member names are those that its implementation gives: [isEnabled] whether a refresh is due,
 * [isEditable] whether an empty timeline refreshes, [isVisible] whether auto-refresh is supported,
 * [isSelectable] whether the timeline is empty, [onFocusChanged] whether to refresh on focus.
 */
interface AdapterFactory2 {
    fun isEnabled(): Boolean
    fun isEditable(): Boolean
    fun isVisible(): Boolean
    fun isSelectable(): Boolean
    fun onFocusChanged(fromFocus: Boolean): Boolean
}
