/*
 * Turns SplitInstallSessionState updates into DynamicComponentStatus events on a shared
 * PublishSubject. Every event is tagged with a label taken from the config: the module name, or
 * the locale text for a language pack. Once the listener sees a completed install, it asks the
 * manager to install the module or language. isFailed records whether the completed-download
 * branch has run, and it decides which error type a later failure produces.
 */
package unnamed

import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.twitter.app.dynamicdelivery.manager.DynamicDeliveryInstallManager
import io.reactivex.subjects.PublishSubject
import kotlin.math.max
import unnamed.DynamicComponentStatus.ErrorStatus

class DynamicDeliveryInstallListener(
    private val manager: DynamicModuleInstaller,
    private val eventPublishSubject: PublishSubject<DynamicComponentStatus>,
    private val config: DynamicDeliveryConfig
) : InstallStateListener {

    /**
     * For a language pack config this is locale.toString(), not a module name; every emitted
     * status carries it as its identifier.
     */
    private val locale =
        when (config) {
            is DynamicDeliveryConfig.InHouseDynamicModuleConfig -> config.moduleName
            is DynamicDeliveryConfig.CreateLanguagePackInstallConfig -> config.locale.toString()
        }
    private var isFailed: Boolean = false

    /**
     * After status 4 has been seen, a failure is reported as InstallError. Before that it is a
     * DownloadError that also carries the bytes downloaded so far.
     */
    private fun emitError(state: SplitInstallSessionState) {
        val errorStatus = if (isFailed) {
            ErrorStatus.InstallError(
                locale,
                DynamicDeliveryInstallManager.DynamicDeliveryException(state.errorCode())
            )
        } else {
            ErrorStatus.DownloadError(
                locale,
                DynamicDeliveryInstallManager.DynamicDeliveryException(state.errorCode()),
                state.bytesDownloaded()
            )
        }
        eventPublishSubject.onNext(errorStatus)
    }

    override fun onStateChanged(state: SplitInstallSessionState) {
        when (state.status()) {
            // The divisor is at least 1, so a total of 0 gives 0.0 instead of NaN or infinity. For
            // example, 512 of 2048 bytes gives 0.25.
            2 -> eventPublishSubject.onNext(
                DynamicComponentStatus.Progress(
                    locale,
                    state.bytesDownloaded().toFloat() / max(1L, state.totalBytesToDownload())
                )
            )
            4 -> {
                isFailed = true
                eventPublishSubject.onNext(
                    DynamicComponentStatus.DownloadComplete(locale, state.bytesDownloaded())
                )
            }
            // InstallComplete is emitted before the manager call, so observers see it even if that
            // call fails.
            5 -> {
                eventPublishSubject.onNext(
                    DynamicComponentStatus.InstallComplete(locale)
                )
                when (config) {
                    is DynamicDeliveryConfig.InHouseDynamicModuleConfig ->
                        manager.installModule2(config.moduleName)
                    is DynamicDeliveryConfig.CreateLanguagePackInstallConfig ->
                        manager.requestLanguageInstall(config.locale)
                }
            }
            8 -> {
                eventPublishSubject.onNext(DynamicComponentStatus.RequiresUserConfirmation(locale, state))
            }
            // The when has no else branch, so any status other than these five emits nothing.
            6 -> emitError(state)
        }
    }

    companion object
}
