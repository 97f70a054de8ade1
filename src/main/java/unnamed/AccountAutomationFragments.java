/*
 * Builds the account automation settings fragment by handing a generated proxy of the view graph's
 * Defaults interface to that interface's default createFragment implementation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.settings.accounttaxonomy.di.AccountAutomationRetainedGraph;

public final class AccountAutomationFragments {

    public static Fragment getAccountAutomationFragment() {
        return AccountAutomationRetainedGraph.AccountAutomationViewGraph.Defaults.DefaultImpls.createFragment(ProxyFactory.createProxy(AccountAutomationRetainedGraph.AccountAutomationViewGraph.Defaults.class));
    }
}
