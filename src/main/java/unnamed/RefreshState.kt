package unnamed

/** Whether a timeline's refresh is running. */
interface RefreshState {
    fun isRefreshing(): Boolean
}
