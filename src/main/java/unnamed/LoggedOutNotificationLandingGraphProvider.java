/*
 * Builds the logged-out notification landing retained graph by calling the Bindings companion's
 * createGraph with a proxy instance of Bindings.
 */
package unnamed;

import com.twitter.notifications.loggedout.di.LoggedOutNotificationLandingRetainedObjectGraph;

public final class LoggedOutNotificationLandingGraphProvider {
    public static Graph provideGraph() {
        return LoggedOutNotificationLandingRetainedObjectGraph.Bindings.Companion.createGraph(ProxyFactory.createProxy(LoggedOutNotificationLandingRetainedObjectGraph.Bindings.class));
    }
}
