/*
 * Supplies the AccountManager for an Application; Preconditions.checkNotNull makes a null lookup
 * fail here with a NullPointerException.
 */
package unnamed;

import android.accounts.AccountManager;
import android.app.Application;
import dagger.internal.Preconditions;

public final class AccountManagerProvider implements ProvisionFactory<AccountManager> {
    /**
     * Gets the AccountManager for app, then applies Preconditions.checkNotNull.
     */
    public static AccountManager getAccountManager(Application app) {
        return Preconditions.checkNotNull(AndroidServices.getAccountManager(app));
    }
}
