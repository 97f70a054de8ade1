/*
 * Renames the logged-in account locally when the given user carries a new username that is
 * non-empty. It rewrites the current account's settings and stored user. It then asks the account
 * manager to update the matching entry if that entry still holds a different name. Nothing happens
 * when the user is logged out, when the new name is empty, or when it equals the current username.
 */
package unnamed;

import com.twitter.app.common.account.AppAccount;
import com.twitter.app.common.account.AppAccountManager;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSwitchHelper {

    /**
     * Updates the current user account with the data of the given user.
     *
     * @param currentAccount  The current account.
     * @param updatedAccount  The user to get data from and update.
     */
    public static void updateCurrentAccount(@NonNull UserInfo currentAccount, @NonNull User updatedAccount) {
        boolean userIsLoggedIn = currentAccount.isLoggedIn();
        if (userIsLoggedIn) {
            final String handle = updatedAccount.username;
            boolean handleIsSet = StringChecks.isNotEmpty(handle);
            if (handleIsSet && !Intrinsics.areEqual(handle, currentAccount.getUsername())) {
                // The settings are captured before the rewrite so that the account lookup below
                // uses the owner from the old settings.
                UserSettings prevSettings = currentAccount.getSettings();
                // Update user settings.
                UserSettings.Builder settingsBuilder = new UserSettings.Builder(prevSettings);
                settingsBuilder.username = handle;
                currentAccount.setSettings((UserSettings) settingsBuilder.build());
                // Update the current account data.
                currentAccount.setUser(updatedAccount);

                AppAccountManager accountManager = AppAccountManager.get();
                // If no account-manager entry exists for that owner, the lookup returns null and
                // the manager-side rename is skipped.
                final AppAccount account = accountManager.getAccount(prevSettings.getOwner());
                if (account != null) {

                    String oldHandle = account.userInfo.getUsername();
                    ObjectUtils.checkNotNull(oldHandle);

                    // When the stored name already equals the new handle, nothing is scheduled.
                    if (!Intrinsics.areEqual(oldHandle, handle)) {
                        // The rename is handed to AsyncRunner with the background scheduler, after
                        // the local settings and user were already changed above.
                        AsyncRunner.run(SchedulerProvider.background(), new UpdateAccountUsernameAction(accountManager, account, handle));
                    }
                }
            }
        }
    }
}
