/*
 * Ties screenshot handling to a view lifecycle. Each emission of viewLifecycle.g() subscribes
 * ScreenshotTrigger to screenshotDetector.a() and registers that subscription with disposables.
 * Each emission of viewLifecycle.j() calls disposables.a(), so the detector subscriptions from
 * every start share one container.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

class ScreenshotWatcher(screenshotDetector: ScreenshotDetector,
                        viewLifecycle: ViewLifecycle) {

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // each lifecycle subscription disposes itself once its stream completes
        val startDisposables = CompositeDisposable()
        startDisposables.c(viewLifecycle.g().doOnComplete { startDisposables.a() }.subscribe {
            disposables.c(screenshotDetector.a().subscribe(ScreenshotTrigger))
        })
        val stopDisposables = CompositeDisposable()
        stopDisposables.c(viewLifecycle.j().doOnComplete { stopDisposables.a() }.subscribe {
            disposables.a()
        })
    }
}
