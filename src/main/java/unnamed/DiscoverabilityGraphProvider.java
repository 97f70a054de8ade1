/*
 * Creates the discoverability-and-contacts retained graph binding through the Bindings companion,
 * from what mmy.a returns for that Bindings class.
 */
package unnamed;

import com.twitter.app.settings.di.DiscoverabilityAndContactsRetainedGraph;

public final class DiscoverabilityGraphProvider {

    public static RetainedGraphBinding provideDiscoverabilityContacts() {
        return DiscoverabilityAndContactsRetainedGraph.Bindings.Companion.create(
                mmy.a(DiscoverabilityAndContactsRetainedGraph.Bindings.class));
    }
}
