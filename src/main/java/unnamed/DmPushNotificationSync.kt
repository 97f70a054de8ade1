/*
 * Show and hide switch the filter's enabled flag, while resume and pause switch its active flag.
 * As a result, the filter is enabled between show and hide and active between resume and pause.
 * All four subscriptions sit in one CompositeDisposable that is disposed when releaseCompletable
 * completes, after which lifecycle events no longer touch either flag.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * Switches the flags of the DM conversation push notification filter on and off as the view
 * lifecycle emits its events.
 */
internal class DmPushNotificationSync(
    releaseCompletable: CompletableAction,
    dmConversationFragmentPushNotificationFilter: NotificationMatcher,
    viewLifecycle: ViewLifecycle2
) {
    /**
     * The NoValue argument is ignored; only the arrival of the event matters.
     */
    private fun enableDmFilter(dmFilter: NotificationMatcher, value: NoValue) {
        dmFilter.enabled.set(true)
    }

    private fun disableDmFilter(dmFilter: NotificationMatcher, value: NoValue) {
        dmFilter.enabled.set(false)
    }

    private fun enableSuppressionFilter(dmFilter: NotificationMatcher, value: NoValue) {
        dmFilter.active.set(true)
    }

    private fun disableSuppressionFilter(dmFilter: NotificationMatcher, value: NoValue) {
        dmFilter.active.set(false)
    }

    private fun disposeSubscriptions(subscriptions: CompositeDisposable) {
        subscriptions.dispose()
    }

    init {
        val subscriptions = CompositeDisposable()
        subscriptions.addAll(
            viewLifecycle.onShow().subscribe {
                enableDmFilter(dmConversationFragmentPushNotificationFilter, it)
            },
            viewLifecycle.onHide().subscribe {
                disableDmFilter(dmConversationFragmentPushNotificationFilter, it)
            },
            viewLifecycle.onResume().subscribe {
                enableSuppressionFilter(dmConversationFragmentPushNotificationFilter, it)
            },
            viewLifecycle.onPause().subscribe {
                disableSuppressionFilter(dmConversationFragmentPushNotificationFilter, it)
            }
        )

        // Disposing on release stops the lifecycle streams from writing to the shared filter
        // afterwards.
        releaseCompletable.onCompleteRun { disposeSubscriptions(subscriptions) }
    }
}
