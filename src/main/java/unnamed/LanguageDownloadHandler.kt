/*
 * Handles a locale-update subtask by installing the chosen language as a dynamic component, then
 * applying the locale and moving on to the forward destination. When split install is unavailable,
 * it applies the locale directly and logs a bypass event. Otherwise it removes any existing
 * install of the language. It then subscribes to install statuses for that component, and only
 * after that requests the install. Download start, errors, completion and user-confirmation
 * requests each drive progress UI, a timing metric and OCF events. The subscription lives in a
 * composite that is cleared when the release completable finishes.
 */
package unnamed

import android.app.Activity
import com.twitter.app.dynamicdelivery.manager.DynamicDeliveryInstallManager
import com.twitter.onboarding.ocf.NavigationHandler
import com.twitter.onboarding.ocf.analytics.OcfEventReporter
import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Provider

class LanguageDownloadHandler(
    private val activity: Activity,
    private val installManager: DynamicDeliveryInstallManager,
    private val splitInstallUtil: SplitInstallUtil,
    private val localeManager: LocaleManager,
    private val navigationHandler: NavigationHandler,
    private val ocfEventReporter: OcfEventReporter,
    private val metricsManager: MetricsRegistry,
    private val toaster: LayoutCalculator,
    private val activityResultEventObservable: EventSource<ActivityResult>,
    releaseCompletable: CompletableAction
) : SubtaskHandler<AppLocaleUpdateSubtask> {
    /**
     * Holds the install-status subscription, and is cleared once releaseCompletable completes, so
     * no status callbacks run after release.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        releaseCompletable.onCompleteRun {
            compositeDisposable.clear()
        }
    }

    override fun handle(subtask: AppLocaleUpdateSubtask) {
        val task = subtask.properties as LocaleSubtask
        val locale = task.language.locale
        val localeString: String = locale.toString()
        // Fails with IllegalArgumentException when the forward navigation is missing, because
        // every success and failure path below navigates to it.
        val forwardDestination = task.forwardNavigation ?: throw IllegalArgumentException("Required value was null.")
        val downloadTimer = MetricType("onboarding:timing:download_language", MetricType.DEFAULT_SCOPE)
        downloadTimer.setOwner(UserIdentifier.Companion.getCurrent())
        // Seconds allowed between consecutive statuses, read from a feature switch with a default
        // of 10.
        val downloadTimeout: Int = FeatureSwitches.getCurrent().getInt("onboarding_dynamic_language_download_timeout_seconds", 10)
        if (!splitInstallUtil.isAvailable()) {
            localeManager.applyLocale(locale, task.isDeferred)
            navigationHandler.navigateToAction(forwardDestination)
            val reporter = ocfEventReporter
            reporter.reportEvent(ClientEventLog().setEventName(EventName.Companion.create(OnboardingLogEvents.appLocaleUpdateDownload, "", "bypass")))
            return
        }
        installManager.uninstallLanguage(locale)
        val subscription = installManager.installComponent(localeString)
            .filter { StringUtils2.endsWith(it.dynamicComponentName, localeString, true) }
            // waiting for the user's confirmation never times out
            .timeout { if (it is DynamicComponentStatus.RequiresUserConfirmation) io.reactivex.Observable.never<Any>() else io.reactivex.Observable.empty<Any>().delay(downloadTimeout.toLong(), TimeUnit.SECONDS) }
            .subscribe(
                {
                    // The timeout operator puts no deadline on the first status. After any later
                    // status other than RequiresUserConfirmation, the next one must arrive within
                    // downloadTimeout seconds. With the default of 10, an 11-second gap ends the
                    // stream with a TimeoutException in the error handler.
                    if (it is DynamicComponentStatus.DownloadStart) {
                        navigationHandler.showProgress()
                        downloadTimer.start()
                    } else if (it is DynamicComponentStatus.ErrorStatus) {
                        // DownloadError maps to the download-failed toast with reason "download";
                        // every other error status gets the generic toast with reason "unknown".
                        val toastId = if (it is DynamicComponentStatus.ErrorStatus.DownloadError) ToastMessages.downloadFailed else ToastMessages.genericFailure
                        val reason = if (it is DynamicComponentStatus.ErrorStatus.DownloadError) "download" else "unknown"
                        navigationHandler.hideProgress()
                        toaster.measureSpace(toastId, 1)
                        navigationHandler.navigateToAction(forwardDestination)
                        ocfEventReporter.reportEvent(ClientEventLog().setEventName(EventName.Companion.create(OnboardingLogEvents.appLocaleUpdateDownload, "error", reason)))
                    } else if (it is DynamicComponentStatus.LoadComplete) {
                        // Stops the timer that DownloadStart began; the measurement is recorded
                        // only after the locale is applied and navigation has happened.
                        downloadTimer.stop()
                        navigationHandler.hideProgress()
                        installManager.deferLanguageInstall(locale)
                        localeManager.applyLocale(locale, task.isDeferred)
                        navigationHandler.navigateToAction(forwardDestination)
                        metricsManager.record(downloadTimer)
                    } else if (it is DynamicComponentStatus.RequiresUserConfirmation) {
                        // Listens for the activity result tied to the same value 1 that is passed
                        // to showConfirmationDialog below. A result code of 0 counts as rejection,
                        // which defers the install and moves on. Any other code resumes progress
                        // and timing while the stream keeps waiting for further statuses.
                        activityResultEventObservable.subscribeActivityResult(1) { resultProperties ->
                            if (resultProperties.resultCode == 0) {
                                installManager.deferLanguageInstall(locale)
                                navigationHandler.navigateToAction(forwardDestination)
                                ocfEventReporter.reportEvent(ClientEventLog().setEventName(EventName.Companion.create(OnboardingLogEvents.appLocaleUpdateDownload, "user_confirmation", "reject")))
                            } else {
                                navigationHandler.showProgress()
                                downloadTimer.start()
                                ocfEventReporter.reportEvent(ClientEventLog().setEventName(EventName.Companion.create(OnboardingLogEvents.appLocaleUpdateDownload, "user_confirmation", "accept")))
                            }
                        }
                        // Timing and the progress indicator pause while the confirmation dialog is
                        // shown.
                        downloadTimer.stop()
                        navigationHandler.hideProgress()
                        installManager.showConfirmationDialog(activity, it, 1)
                        ocfEventReporter.reportEvent(ClientEventLog().setEventName(EventName.Companion.create(OnboardingLogEvents.appLocaleUpdateDownload, "user_confirmation", "show")))
                    }
                },
                {
                    // Stream errors, timeouts included, show the generic toast and still navigate
                    // forward. TimeoutException is logged as "timeout" and anything else as
                    // "exception".
                    val failureReason = if (it is TimeoutException) "timeout" else "exception"
                    navigationHandler.hideProgress()
                    toaster.measureSpace(ToastMessages.genericFailure, 1)
                    navigationHandler.navigateToAction(forwardDestination)
                    ocfEventReporter.reportEvent(ClientEventLog().setEventName(EventName.Companion.create(OnboardingLogEvents.appLocaleUpdateDownload, "error", failureReason)))
                }
            )
        // Added to the composite so the release callback disposes it.
        compositeDisposable.add(subscription)
        // Requested only after the status subscription above is in place.
        installManager.installLanguage(locale)
    }

    /**
     * Pairs the AppLocaleUpdateSubtask class with a provider of this handler.
     */
    class LanguageDownloadHandlerFactory(
        handler: Provider<LanguageDownloadHandler>
    ) : SubtaskHandler.Factory<AppLocaleUpdateSubtask>(AppLocaleUpdateSubtask::class.java, handler)

    companion object
}
