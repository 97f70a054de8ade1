/*
 * Fetches users by id from the users lookup endpoint for an owner and, on success, stores them in
 * a cache. buildRequest puts the ids into a user_id parameter, and createParser supplies a
 * TwitterUser list parser. onSuccess reorders the parsed list through sortByRequestedIds, then
 * inserts it with the owner id, fetch flags and request id. The cache store is the owner's own
 * unless a specific one is passed in.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UsersLookupRequest extends UserHttpOperation<List<TwitterUser>> {

    private final long requestId;
    private final long[] userIds;
    /**
     * A value of -1 makes onSuccess skip storing entirely.
     */
    private final int fetchFlags;
    private final DatabaseHelper2 cacheStore;

    public UsersLookupRequest(UserIdentifier owner, long[] userIds, int fetchFlags, long requestId) {
        this(owner, userIds, fetchFlags, requestId, DatabaseHelper2.forUser(owner));
    }

    public UsersLookupRequest(UserIdentifier owner,
                              long[] userIds,
                              int fetchFlags,
                              long requestId,
                              DatabaseHelper2 cacheStore) {
        super(owner);
        this.userIds = userIds;
        this.fetchFlags = fetchFlags;
        this.requestId = requestId;
        this.cacheStore = cacheStore;
    }

    @Override
    protected GraphQlEndpointConfig<List<TwitterUser>, EntityList> createParser() {
        return ResponseParsers.forList(TwitterUser.class);
    }

    @Override
    protected GraphQlEndpointConfig2 buildRequest() {
        GraphQlEndpointConfig2.Builder httpRequestBuilder = new HttpEndpointBuilder().setPath("/1.1/users/lookup.json");
        // With an empty id array the parameter is left out, and the request carries only the path.
        if (userIds.length > 0) {
            httpRequestBuilder.addParam("user_id", userIds);
        }
        return httpRequestBuilder.build();
    }

    @Override
    protected void onSuccess(ApiResponse<List<TwitterUser>, EntityList> response) {
        List<TwitterUser> users = response.result;
        // Nothing is stored when the response holds no list or the flags are -1.
        if (users != null && fetchFlags != -1) {
            long ownerId = getOwner().getId();
            cacheStore.insertTweetsWithFlag(sortByRequestedIds(users),
                    ownerId,
                    fetchFlags,
                    requestId,
                    null,
                    null,
                    true,
                    null);
        }
    }

    /**
     * We got a list of users based on the ids, but the order of this list probably does not correspond to the order of
     * the ids. So we sort the list based what the list of ids was.
     */
    private List<TwitterUser> sortByRequestedIds(List<TwitterUser> users) {
        // With no requested ids there is nothing to order by, so the list comes back as received.
        if (userIds.length <= 0) {
            return users;
        }

        final int size = users.size();
        final Map<Long, TwitterUser> usersMap = CollectionFactory.newMap(size);
        final List<TwitterUser> sortedUsers = new ArrayList<>(size);

        for (TwitterUser user : users) {
            // If two returned users share an id, the later one replaces the earlier in the map.
            usersMap.put(user.userId, user);
        }

        // Walking the requested ids drops returned users that were not asked for and skips ids
        // with no match. For example, ids [3,1,2] with users [1,2,3] give [3,1,2], and ids [3,1]
        // with users [1,2] give [1]. A repeated id adds the same user twice.
        for (long userId : userIds) {
            final TwitterUser user = usersMap.get(userId);
            if (user != null) {
                sortedUsers.add(user);
            }
        }

        return sortedUsers;
    }
}
