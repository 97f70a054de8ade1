/*
 * Drives on-demand split modules and languages through a SplitInstallManager and publishes every
 * status on one shared event subject. installComponent gives callers a view of that subject
 * narrowed to one name that ends at its LoadComplete, or an immediate LoadComplete if the name is
 * already recorded as loaded. Listeners created by installModule and uninstallLanguage are kept by
 * name so that uninstallModule and deferLanguageInstall can unregister them later. loadModule and
 * requestLanguageInstall emit LoadComplete and then record the name in installedModules, and
 * several entry points check that record first and skip the name.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.twitter.app.dynamicdelivery.manager.DynamicDeliveryInstallManager
import io.reactivex.Observable
import unnamed.PublishSubject
import java.util.Locale

class DynamicModuleInstaller @JvmOverloads constructor(
    private val appContext: Context,
    private val manager: SplitInstallManager,
    private val configsByModule: Map<String, DynamicDeliveryConfig>,
    private val splitInstallDelegate: SplitInstallDelegate = SplitInstallDelegate.Default
) : DynamicDeliveryInstallManager {

    /**
     * Keyed by module name, or by the full locale string such as "en_US" for languages.
     */
    private val moduleInstallations = mutableMapOf<String, DynamicDeliveryInstallListener>()
    /**
     * Statuses for all modules and languages share this subject, so each subscriber must filter by
     * name.
     */
    private val eventSubject = PublishSubject.create<DynamicComponentStatus>()
    /**
     * Names this class has already loaded itself, which is separate from the manager's own
     * installedModules list.
     */
    private val installedModules = mutableSetOf<String>()

    /**
     * getValue throws NoSuchElementException when the name has no config, so installModule and
     * loadModule need an entry for every name they are given.
     */
    private fun findModuleConfig(module: String): DynamicDeliveryConfig = configsByModule.getValue(module)

    /**
     * For "feature", statuses named "feature" pass through, and takeUntil emits the first
     * LoadComplete and then completes. An error on the subject becomes an UnknownError for this
     * name instead of ending the stream with an error.
     */
    override fun installComponent(componentName: String): Observable<DynamicComponentStatus> {
        return when {
            installedModules.contains(componentName) ->
                Observable.just<DynamicComponentStatus>(DynamicComponentStatus.LoadComplete(componentName))
            else -> {
                eventSubject
                    .onErrorReturn { mapErrorToEvent(componentName, it) }
                    .filter { isEventForComponent(componentName, it) }
                    .takeUntil { isLoadCompleteEvent(it) }
            }
        }
    }

    /**
     * A name that is already loaded is ignored, and one the manager already has is loaded at once.
     * Otherwise a listener built with the module's config is registered and stored, and no install
     * request is started here.
     */
    override fun installModule(moduleName: String) {
        when {
            installedModules.contains(moduleName) -> Unit
            isModuleInstalled(moduleName) -> loadModule(moduleName)
            else -> {
                val moduleConfig = findModuleConfig(moduleName)
                val listener = DynamicDeliveryInstallListener(this, eventSubject, moduleConfig)
                moduleInstallations[moduleName] = listener
                manager.registerListener(listener)
            }
        }
    }

    /**
     * Only unregisters the listener, and its entry stays in moduleInstallations.
     */
    override fun uninstallModule(moduleName: String) {
        moduleInstallations[moduleName]?.let { manager.unregisterListener(it) }
    }

    /**
     * If the manager already has the module, it is loaded. Otherwise an install request is started
     * and DownloadStart is emitted so that installComponent subscribers see it begin.
     */
    override fun cancelModuleInstall(moduleName: String) {
        when {
            isModuleInstalled(moduleName) -> loadModule(moduleName)
            else -> {
                val installRequest = SplitInstallRequest.newBuilder().addModule(moduleName).build()
                manager.startInstall(installRequest)
                eventSubject.onNext(DynamicComponentStatus.DownloadStart(moduleName))
            }
        }
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun showConfirmationDialog(
        activity: Activity,
        confirmationEvent: DynamicComponentStatus.RequiresUserConfirmation,
        requestCode: Int
    ) {
        // The manager uses the state carried by the confirmation event, and the activity gets the
        // result under requestCode.
        manager.startConfirmationDialogForResult(confirmationEvent.state, activity, requestCode)
    }

    override fun installLanguage(locale: Locale) {
        // The check uses only the language code, for example "en" for en_US, while DownloadStart
        // is named with the full locale string "en_US".
        locale.language.let { language ->
            when {
                isLanguageInstalled(language) -> requestLanguageInstall(locale)
                else -> {
                    manager.startInstall(
                        SplitInstallRequest.newBuilder()
                            .addLanguage(locale)
                            .build()
                    )
                    eventSubject.onNext(DynamicComponentStatus.DownloadStart(locale.toString()))
                }
            }
        }
    }

    override fun uninstallLanguage(locale: Locale) {
        val language = locale.toString()
        when {
            // The loaded check uses the full locale string, but the installed check below uses
            // only the language code.
            installedModules.contains(language) -> Unit
            else -> {
                locale.language.let { lang ->
                    when {
                        isLanguageInstalled(lang) -> requestLanguageInstall(locale)
                        else -> {
                            val listener = DynamicDeliveryInstallListener(
                                this@DynamicModuleInstaller,
                                eventSubject,
                                DynamicDeliveryConfig.LocaleConfig(locale)
                            )
                            moduleInstallations[language] = listener
                            manager.registerListener(listener)
                        }
                    }
                }
            }
        }
    }

    override fun deferLanguageInstall(locale: Locale) {
        val listener = moduleInstallations[locale.toString()]
        listener?.let { manager.unregisterListener(it) }
    }

    private fun isLanguageInstalled(language: String) = manager.installedLanguages.contains(language)

    fun isModuleInstalled(module: String) = manager.installedModules.contains(module)

    /**
     * For en_US, it emits LoadError if "en" is not among the manager's languages, does nothing if
     * "en_US" is already recorded, and otherwise emits LoadComplete("en_US") and records it.
     */
    fun requestLanguageInstall(locale: Locale) {
        val language = locale.toString()
        locale.language.let { loc ->
            when {
                !isLanguageInstalled(loc) -> eventSubject.onNext(
                    DynamicComponentStatus.ErrorStatus.LoadError(
                        language,
                        IllegalStateException("Dynamic language must be installed first.")
                    )
                )
                installedModules.contains(language) -> Unit
                else -> {
                    eventSubject.onNext(DynamicComponentStatus.LoadComplete(language))
                    installedModules.add(language)
                }
            }
        }
    }

    /**
     * The name is recorded only after applyConfig succeeds. Only Error is caught here, so an
     * Exception thrown by applyConfig reaches the caller with no event emitted.
     */
    fun loadModule(moduleName: String) {
        when {
            !isModuleInstalled(moduleName) -> eventSubject.onNext(
                DynamicComponentStatus.ErrorStatus.LoadError(
                    moduleName,
                    IllegalStateException("Dynamic module must be installed first.")
                )
            )
            installedModules.contains(moduleName) -> Unit
            else -> {
                val config = findModuleConfig(moduleName)
                try {
                    splitInstallDelegate.applyConfig(appContext, config)
                    eventSubject.onNext(DynamicComponentStatus.LoadComplete(moduleName))
                    installedModules.add(moduleName)
                } catch (e: Error) {
                    eventSubject.onNext(
                        DynamicComponentStatus.ErrorStatus.LoadError(moduleName, e)
                    )
                }
            }
        }
    }

    private fun mapErrorToEvent(moduleName: String, error: Throwable): DynamicComponentStatus =
        DynamicComponentStatus.ErrorStatus.UnknownError(moduleName, error)

    private fun isEventForComponent(moduleName: String, status: DynamicComponentStatus) =
        status.dynamicComponentName == moduleName

    private fun isLoadCompleteEvent(status: DynamicComponentStatus) =
        status is DynamicComponentStatus.LoadComplete

    /**
     * This is the step run on a module's config before it counts as loaded, and the constructor
     * defaults to Default.
     */
    interface SplitInstallDelegate {
        fun applyConfig(appContext: Context, config: DynamicDeliveryConfig)

        companion object {
            private val DEFAULT_DELEGATE = object : SplitInstallDelegate {
                override fun applyConfig(appContext: Context, config: DynamicDeliveryConfig) {
                    // Only a LanguageConfig with a non-empty language loads the native library of
                    // that name. Every other config is a no-op.
                    if (config is DynamicDeliveryConfig.LanguageConfig && config.language.isNotEmpty()) {
                        SplitInstallHelper.loadLibrary(appContext, config.language)
                    }
                }
            }

            val Default: SplitInstallDelegate
                get() = DEFAULT_DELEGATE
        }
    }
}
