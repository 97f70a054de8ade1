/*
 * Supplies the wiring for the app update screens as default interface methods that an implementing
 * module can override. Each update view model gets an Inflate config, and all but
 * AppUpdateViewModel also get a Stub config. Both kinds of config are keyed by the view model
 * class with an empty name and share the same view binder scope. A KClass binding and a delegate
 * binding then connect each view model to its view code, with the delegate built either by an
 * injected factory or directly. An app update controller comes from AppUpdateControllerFactory for
 * the given activity.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.twitter.clientshutdown.update.AppUpdateViewModel
import com.twitter.clientshutdown.update.CheckingUpdateStatusViewModel
import com.twitter.clientshutdown.update.UpdateAvailableViewModel
import com.twitter.clientshutdown.update.UpdateFromStoreViewModel
import com.twitter.clientshutdown.update.UpdateInProgressViewModel
import com.twitter.clientshutdown.update.UpdateNotAvailableViewModel

interface UpdateModule {

    /**
     * Takes the activity the controller is created for; the result comes entirely from
     * AppUpdateControllerFactory.
     */
    fun createAppUpdateController(activity: Activity): AppUpdateController =
        AppUpdateControllerFactory.create(activity)

    /**
     * The AppUpdate view model has no Stub config or KClass binding here. It relies on this
     * Inflate config and the factory delegate binding at the end.
     */
    fun createAppUpdateConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(AppUpdateViewModel::class.java, ""),
        ViewBinderSpec.Inflate("AppUpdate"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    fun createCheckingUpdateStatusConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(CheckingUpdateStatusViewModel::class.java, ""),
        ViewBinderSpec.Inflate("CheckingUpdateStatus"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    /**
     * Uses the same view model key as the Inflate config above, so the two differ only in the Stub
     * spec and its layout name.
     */
    fun createCheckingUpdateStatusStubConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(CheckingUpdateStatusViewModel::class.java, ""),
        ViewBinderSpec.Stub("CheckingUpdateStatusStub"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    /**
     * The predicate ignores the state and returns true, so every CheckingUpdateStatusState is
     * accepted.
     */
    fun createCheckingUpdateStatusBinding(): ViewBinder7<*, *> =
        bindByKClass(CheckingUpdateStatusViewModel::class) { _: CheckingUpdateStatusState -> true }

    /**
     * The delegate comes from the injected factory's create method, so its dependencies come from
     * the factory rather than from this module.
     */
    fun createCheckingUpdateStatusDelegateBinding(factory: CheckingUpdateStatusViewDelegate.Factory): ViewBinder7<*, *> =
        bind(factory::create)

    fun createUpdateAvailableConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(UpdateAvailableViewModel::class.java, ""),
        ViewBinderSpec.Inflate("UpdateAvailable"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    fun createUpdateAvailableStubConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(UpdateAvailableViewModel::class.java, ""),
        ViewBinderSpec.Stub("UpdateAvailableStub"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    fun createUpdateAvailableBinding(): ViewBinder7<*, *> =
        bindByKClass(UpdateAvailableViewModel::class) { _: UpdateAvailableState -> true }

    /**
     * Builds an UpdateBannerViewDelegate straight from the bound view.
     */
    fun createUpdateAvailableDelegateBinding(): ViewBinder7<*, *> =
        bind { view: View -> UpdateBannerViewDelegate(view) }

    fun createUpdateFromStoreConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(UpdateFromStoreViewModel::class.java, ""),
        ViewBinderSpec.Inflate("UpdateFromStore"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    fun createUpdateFromStoreStubConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(UpdateFromStoreViewModel::class.java, ""),
        ViewBinderSpec.Stub("UpdateFromStoreStub"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    fun createUpdateFromStoreBinding(): ViewBinder7<*, *> =
        bindByKClass(UpdateFromStoreViewModel::class) { _: UpdateFromStoreState -> true }

    /**
     * The view holder wraps the bound view directly.
     */
    fun createUpdateFromStoreDelegateBinding(): ViewBinder7<*, *> =
        bind { view: View -> UpdateFromStoreViewHolder(view) }

    fun createUpdateInProgressConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(UpdateInProgressViewModel::class.java, ""),
        ViewBinderSpec.Inflate("UpdateInProgress"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    fun createUpdateInProgressStubConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(UpdateInProgressViewModel::class.java, ""),
        ViewBinderSpec.Stub("UpdateInProgressStub"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    fun createUpdateInProgressBinding(): ViewBinder7<*, *> =
        bindByKClass(UpdateInProgressViewModel::class) { _: UpdateInProgressState -> true }

    /**
     * Ignores the view and returns a new DefaultProvider2.
     */
    fun createUpdateInProgressDelegateBinding(): ViewBinder7<*, *> =
        bind { _: View -> DefaultProvider2() }

    fun createUpdateNotAvailableConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(UpdateNotAvailableViewModel::class.java, ""),
        ViewBinderSpec.Inflate("UpdateNotAvailable"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    fun createUpdateNotAvailableStubConfig(): AuthSettingsHolder = AuthSettingsHolder(
        ViewModelKey(UpdateNotAvailableViewModel::class.java, ""),
        ViewBinderSpec.Stub("UpdateNotAvailableStub"),
        BaseScreenPartArgs2.ViewBinderScopeInstance
    )

    fun createUpdateNotAvailableBinding(): ViewBinder7<*, *> =
        bindByKClass(UpdateNotAvailableViewModel::class) { _: UpdateNotAvailableState -> true }

    /**
     * Ignores the view; the delegate is created without it.
     */
    fun createUpdateNotAvailableDelegateBinding(): ViewBinder7<*, *> =
        bind { _: View -> UpdateNotAvailableViewDelegate() }

    /**
     * Like the checking-status delegate, this one is built by an injected factory.
     */
    fun createAppUpdateDelegateBinding(
        factory: AppUpdateViewDelegate.Factory
    ): ViewBinder7<*, *> = bind(factory::create)
}
