/*
 * Wires the app icon settings screen: a feature-switch gate, a view binder built from the view
 * delegate factory, and the view model key, scope and strategy.
 */
package unnamed

import com.twitter.feature.subscriptions.settings.appicon.AppIconSettingsViewModel

interface AppIconSettingsDelegate {

    fun isEnabled(): Boolean = FeatureSwitches.current().isAppIconSettingEnabled()

    fun createViewDelegate(
        factory: AppIconSettingViewDelegate.Factory
    ): ComponentBinding<*, *> {
        return createViewDelegateBinder(factory::create)
    }

    fun createViewModelConfig(): AuthSettingsHolder {
        return AuthSettingsHolder(
            ViewModelKey(AppIconSettingsViewModel::class.java, ""),
            ViewBinderScopeInstance("AppIconSetting"),
            MemoizedStrategy,
        )
    }
}
