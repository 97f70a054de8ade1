/*
 * Creates a Fragment by passing a ProxyFactory proxy of the discoverability-and-contacts view
 * graph provider interface to the provider helper's createFragment; each call invokes createProxy
 * again.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.settings.di.DiscoverabilityAndContactsRetainedGraph;

public final class DiscoverabilityFragmentProvider {
    public static Fragment provideFragment() {
        return DiscoverabilityAndContactsRetainedGraph.DiscoverabilityAndContactsViewGraph.DiscoverabilityAndContactsViewGraphProvider.DiscoverabilityAndContactsViewGraphProviderHelper.createFragment(ProxyFactory.createProxy(DiscoverabilityAndContactsRetainedGraph.DiscoverabilityAndContactsViewGraph.DiscoverabilityAndContactsViewGraphProvider.class));
    }
}
