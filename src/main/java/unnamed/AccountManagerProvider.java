package unnamed;

import android.accounts.AccountManager;
import android.app.Application;

public final class AccountManagerProvider implements ProvisionFactory<AccountManager> {
    /**
     * Gets the AccountManager for app, then applies ProviderUtils.checkNotNull.
     */
    public static AccountManager getAccountManager(Application app) {
        return ProviderUtils.checkNotNull(AndroidServices.getAccountManager(app));
    }
}
