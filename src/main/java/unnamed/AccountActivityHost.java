/*
 * Declares what a host gives callers for account work: the current account snapshot, which may be
 * null, the account repository, listener registration, and error display for a given user.
 */
package unnamed;

import com.twitter.app.common.account.AccountEvents;
import com.twitter.util.user.UserIdentifier;

public interface AccountActivityHost {
    @MaybeNull
    AccountSnapshot getCurrentAccount();

    @NeverNull
    AccountRepository getAccountRepository();

    void registerAccountListener(@NeverNull AccountEvents.Listener listener);

    void showAccountError(@NeverNull UserIdentifier userIdentifier, @NeverNull String message);
}
