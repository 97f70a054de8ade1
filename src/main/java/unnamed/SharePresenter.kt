/*
 * Runs a paged share menu. share() listens to the pager's tap and page-change events; page 0 first
 * configures the timecode presenter and emits success, and a later return to page 0 emits cancel.
 * The sharing flag carries state between these callbacks, and the two disposable groups hold the
 * live subscriptions.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

open class SharePresenter(
    private val pagedMenuPresenter: ScrollStateTracker,
    private val timecodePresenter: ShareMenuController,
    private val menuViewPagerTranslationDelegate: MenuViewPagerDelegate
) {

    private var sharing: Boolean = false
    private val successSubject: PublishSubject<ConstantFunction> = PublishSubject.create()
    private val cancelSubject: PublishSubject<ConstantFunction> = PublishSubject.create()

    private val pageDisposables = CompositeDisposable()
    private val dismissDisposables = CompositeDisposable()

    fun clearDisposables() {
        dismissDisposables.clear()
        pageDisposables.clear()
    }

    open fun getCancelEvents(): PublishSubject<ConstantFunction> = cancelSubject

    open fun getSuccessEvents(): PublishSubject<ConstantFunction> = successSubject

    interface MenuViewPagerDelegate {
        val pageChangeEvents: Observable<Int>
        val tapEvents: Observable<ConstantFunction>
        val currentPage: Int
    }

    fun share(
        broadcastId: String,
        shareActions: List<VideoPlaybackControls>,
        useTimecode: Boolean,
        timecode: Long,
        defaultShareOption: BroadcastMode,
        keepOpen: Boolean,
    ) {
        // Drops any subscriptions from an earlier call first, so listeners do not pile up when
        // share is called again.
        clearDisposables()
        // Subscribes only when no share is running, the timecode presenter cannot show its menu,
        // the broadcast id is not blank and there is at least one action; otherwise the call just
        // clears.
        if (!sharing &&
            !timecodePresenter.canShowMenu() &&
            !StringUtils2.isBlank(broadcastId) &&
            shareActions.isNotEmpty()
        ) {
            // A tap resets scrubbing and then calls dispose on this observer.
            dismissDisposables.add(menuViewPagerTranslationDelegate.tapEvents.subscribeWith(object : ClickObserver<ConstantFunction>() {
                override fun onNext(t: ConstantFunction) {
                    timecodePresenter.resetScrubbing()
                    dispose()
                }
            }))

            pageDisposables.add(menuViewPagerTranslationDelegate.pageChangeEvents.subscribeWith(object : ClickObserver<Number>() {

                override fun onNext(t: Number) {
                    val currentPage = t.toInt()
                    // Paging forward past the delegate's current page while not sharing ends this
                    // subscription. For example, page 2 emitted with currentPage 1 disposes
                    // without configuring anything.
                    if (!sharing && currentPage > menuViewPagerTranslationDelegate.currentPage) {
                        dispose()
                    } else {
                        if (currentPage == 0) {
                            // The first arrival at page 0 resets the menu, configures the
                            // presenter and emits success; the timecode is passed only when
                            // useTimecode is true, otherwise null. The next arrival at page 0
                            // emits cancel, clears the flag and disposes.
                            if (!sharing) {
                                pagedMenuPresenter.reset()
                                timecodePresenter.configure(
                                    broadcastId,
                                    shareActions,
                                    useTimecode,
                                    if (useTimecode) timecode else null,
                                    defaultShareOption,
                                    keepOpen
                                )
                                successSubject.onNext(ConstantFunction)
                                sharing = true
                            } else {
                                cancelSubject.onNext(ConstantFunction)
                                sharing = false
                                dispose()
                            }
                        }
                    }
                }
            }))
        }
    }
}
