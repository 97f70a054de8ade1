/*
 * Static accessors that hand out Android system services for an Application. Each method asks
 * ProxyFactory for a proxy of ApplicationServicesModule.ProviderDefaultsHolder. It then passes
 * that proxy and the application to the matching method on the shared DEFAULTS object, and returns
 * what that method yields. No state is kept here, and each call requests the proxy again.
 */
package unnamed;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class AndroidServices {
    public static AccountManager getAccountManager(Application application) {
        return ApplicationServicesModule.ProviderDefaultsHolder.DEFAULTS.getAccountManager(ProxyFactory.createProxy(ApplicationServicesModule.ProviderDefaultsHolder.class), application);
    }

    public static ContentResolver getContentResolver(Application application) {
        return ApplicationServicesModule.ProviderDefaultsHolder.DEFAULTS.getContentResolver(ProxyFactory.createProxy(ApplicationServicesModule.ProviderDefaultsHolder.class), application);
    }

    /**
     * Comes from getApplicationContext on DEFAULTS, not from the application argument directly.
     */
    public static Context getContext(Application application) {
        return ApplicationServicesModule.ProviderDefaultsHolder.DEFAULTS.getApplicationContext(ProxyFactory.createProxy(ApplicationServicesModule.ProviderDefaultsHolder.class), application);
    }

    public static PackageManager getPackageManager(Application application) {
        return ApplicationServicesModule.ProviderDefaultsHolder.DEFAULTS.getPackageManager(ProxyFactory.createProxy(ApplicationServicesModule.ProviderDefaultsHolder.class), application);
    }

    public static Resources getResources(Application application) {
        return ApplicationServicesModule.ProviderDefaultsHolder.DEFAULTS.getResources(ProxyFactory.createProxy(ApplicationServicesModule.ProviderDefaultsHolder.class), application);
    }

    /**
     * Returns the LocalBroadcaster that DEFAULTS.getLocalBroadcastManager yields for the
     * application, whatever this accessor is called.
     */
    public static LocalBroadcaster getNetworkStatus(Application application) {
        return ApplicationServicesModule.ProviderDefaultsHolder.DEFAULTS.getLocalBroadcastManager(ProxyFactory.createProxy(ApplicationServicesModule.ProviderDefaultsHolder.class), application);
    }

}
