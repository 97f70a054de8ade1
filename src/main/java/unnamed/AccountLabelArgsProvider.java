/*
 * Supplies the landing-page content view args for injection by passing IntentArgs2 to
 * AccountLabelModule and rejecting a null result through Preconditions.
 */
package unnamed;

import com.twitter.accounttaxonomy.api.AccountLabelLandingPageContentViewArgs;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AccountLabelArgsProvider implements Factory<AccountLabelLandingPageContentViewArgs> {

    public static AccountLabelLandingPageContentViewArgs provideArgs(IntentArgs2 intentArgs2) {
        return Preconditions.checkNotNullFromProvides(AccountLabelModule.provideContentViewArgs(intentArgs2));
    }
}
