/*
 * Graph interface exposing the user session data source and the AppGraph.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public interface UserSessionGraph extends TipJarSettings {

    DataSource<UserIdentifier, AccountSettings> getUserSessions();

    AppGraph getAppGraph();
}
