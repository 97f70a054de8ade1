/*
 * Builds the app icon settings view factory by giving a proxy of the view object module and the
 * injector to its provider.
 */
package unnamed;

import com.twitter.feature.subscriptions.settings.appicon.di.AppIconSettingsViewObjectGraph;

public final class AppIconSettingsFactory {
    public static ItemHost provideAppIconSettings(DataInjector dataInjector) {
        return AppIconSettingsViewObjectGraph.ViewObjectModule.ViewObjectProvider
                .provideViewFactory(ProxyFactory
                        .createProxy(AppIconSettingsViewObjectGraph.ViewObjectModule.class), dataInjector);
    }
}
