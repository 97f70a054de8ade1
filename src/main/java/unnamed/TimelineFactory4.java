/*
 * Static factories for a timeline source and for a cached repository. createRepository takes a
 * source, such as one from createCore, and backs it with the given user's DatabaseHelper2.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class TimelineFactory4 {
    public static TimelineSource createCore(TimelineEndpoint endpoint, ViewLifecycle2 viewLifecycle, CompletableAction action) {
        return TimelineSource.create(endpoint, viewLifecycle, action);
    }

    public static TimelineRepository createRepository(TimelineSource core, TimelineEndpoint endpoint, UserIdentifier userIdentifier, CompletableAction action) {
        return CachedDataRepository.create(core, endpoint, DatabaseHelper2.forUser(userIdentifier), action);
    }
}
