package unnamed

/**
 * Watches a timeline's list for its controller: attached to the list view, told when loaded data
 * is applied, when a load fails or completes and when the page pauses, and released with the list.
 */
interface ListEventObserver {
    fun attach(listView: ListViewController)

    fun onDataApplied()

    fun onLoadFailed()

    fun onLoadComplete()

    fun onPagePaused()

    fun release()
}
