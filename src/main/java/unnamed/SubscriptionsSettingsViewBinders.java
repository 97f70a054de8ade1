/*
 * Static provider methods for the subscriptions settings screen. Each creates a proxy of
 * SubscriptionsSettingsViewObjectGraph.SettingsViewModule with ProxyFactory and passes it,
 * together with any argument, to the matching method on that module's bindings.
 * provideViewDelegateBinder is registered under the key "SubscriptionsSettings" with
 * WeaverViewDelegateBinder as its binder class.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.feature.subscriptions.settings.di.SubscriptionsSettingsViewObjectGraph;

public final class SubscriptionsSettingsViewBinders {
    @BinderKey(binderClass = WeaverViewDelegateBinder.class, key = "SubscriptionsSettings")
    public static ViewBinder7<?, ?> provideViewDelegateBinder(SettingsViewDelegate.Factory allocator) {
        return SubscriptionsSettingsViewObjectGraph.SettingsViewModule.bindings.provideDelegateFactory(ProxyFactory.createProxy(SubscriptionsSettingsViewObjectGraph.SettingsViewModule.class), allocator);
    }

    public static Share provideSettingsState() {
        return SubscriptionsSettingsViewObjectGraph.SettingsViewModule.bindings.provideViewDefinition(ProxyFactory.createProxy(SubscriptionsSettingsViewObjectGraph.SettingsViewModule.class));
    }

    public static ValueSource provideSettingsStore(DataInjector du) {
        return SubscriptionsSettingsViewObjectGraph.SettingsViewModule.bindings.provideViewFactory(ProxyFactory.createProxy(SubscriptionsSettingsViewObjectGraph.SettingsViewModule.class), du);
    }

    public static SettingsEvents provideSettingsEvents(SubscriptionsSettingsTitle title) {
        return SubscriptionsSettingsViewObjectGraph.SettingsViewModule.bindings.bindViewImpl(ProxyFactory.createProxy(SubscriptionsSettingsViewObjectGraph.SettingsViewModule.class), title);
    }
}
