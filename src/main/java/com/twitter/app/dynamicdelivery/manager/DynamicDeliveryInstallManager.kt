package com.twitter.app.dynamicdelivery.manager

import android.app.Activity
import android.content.IntentSender
import io.reactivex.Observable
import java.util.Locale
import unnamed.DynamicComponentStatus
import unnamed.DynamicComponentStatus.LoadComplete
import unnamed.DynamicComponentStatus.RequiresUserConfirmation

/**
 * Operations on dynamically delivered code: modules are addressed by name and languages by Locale.
 */
interface DynamicDeliveryInstallManager {
    /**
     * Install a dynamic module.
     *
     * @param moduleName the name of the module
     */
    fun installModule(moduleName: String)

    /**
     * Uninstall a dynamic module.
     *
     * @param moduleName the name of the module
     */
    fun uninstallModule(moduleName: String)

    /**
     * Install a dynamic language.
     *
     * @param locale The user-selected language
     */
    fun installLanguage(locale: Locale)

    /**
     * Uninstall a dynamic language
     *
     * @param locale The user-selected language
     */
    fun uninstallLanguage(locale: Locale)

    /**
     * Displays a confirmation dialog to the user in order to grant your app permission to install an update.
     * An Exception is thrown if the dialog cannot be shown
     *
     * @param activity          The [Activity] that initialized the download request.
     * @param requestCode       An app-specific request code used for the call back.
     * @param confirmationEvent The event containing the intent sender
     */
    @Throws(IntentSender.SendIntentException::class)
    fun showConfirmationDialog(activity: Activity, confirmationEvent: RequiresUserConfirmation, requestCode: Int)

    /**
     * Start an install for the given dynamic language or component.
     *
     * @param componentName the name of the dynamic component or language
     *
     *  @return a stream that emits the status of the component install
     */
    fun installComponent(componentName: String): Observable<DynamicComponentStatus>

    /**
     * Cancel an install of a module.
     *
     * @param moduleName the language or component name
     */
    fun cancelModuleInstall(moduleName: String)

    /**
     * Defers the installation of the given language.
     *
     * @param locale the language to defer the installation of
     */
    fun deferLanguageInstall(locale: Locale)

    /**
     * An exception to signal performing a dynamic delivery operation failed, carrying its status code.
     */
    class DynamicDeliveryException(val statusCode: Int) : Exception()

    companion object {
        // Fallback implementation in which every call does nothing, so callers need no
        // availability check.
        private val noOp: DynamicDeliveryInstallManager = object : DynamicDeliveryInstallManager {
            override fun installModule(moduleName: String) = Unit
            override fun uninstallModule(moduleName: String) = Unit
            override fun installLanguage(locale: Locale) = Unit
            override fun uninstallLanguage(locale: Locale) = Unit
            // Never throws here, despite the declared SendIntentException, because no dialog is
            // ever shown.
            override fun showConfirmationDialog(activity: Activity, confirmationEvent: RequiresUserConfirmation, requestCode: Int) = Unit
            // Nothing is downloaded. The stream is built from a LoadComplete carrying the
            // requested name, so callers go straight to the loaded path without a confirmation or
            // progress step.
            override fun installComponent(componentName: String): Observable<DynamicComponentStatus> =
                Observable.just(LoadComplete(componentName))
            override fun cancelModuleInstall(moduleName: String) = Unit
            override fun deferLanguageInstall(locale: Locale) = Unit
        }
    }
}
