package unnamed

class FilterLifecycleBinder(releaseCompletable: CompletableAction, filter: NotificationFilter, viewLifecycle: ViewLifecycle2) {
    init {
        val subscriptions = d37()

        // Subscriptions end when releaseCompletable completes; after that, lifecycle changes no
        // longer touch either filter flag.
        subscriptions.d(
            viewLifecycle.onShow().subscribe { filter.filterFlag.set(true) },
            viewLifecycle.onHide().subscribe { filter.filterFlag.set(false) },
            viewLifecycle.onResume().subscribe { filter.enabledFlag.set(true) },
            viewLifecycle.onPause().subscribe { filter.enabledFlag.set(false) }
        )

        releaseCompletable.onCompleteRun { subscriptions.dispose() }
    }
}
