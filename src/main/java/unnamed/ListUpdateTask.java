/*
 * Loads users for a list of ids, turns them into ranked events and stores them when the response
 * succeeds.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class ListUpdateTask extends Request3 {
    private final Context context;
    private final ListRepository repository;
    private final String listName;
    private final DatabaseHelper2 requestSender;
    private final List<Long> userIds;

    public ListUpdateTask(Context context, UserIdentifier userIdentifier, ListRepository repository, List<Long> list, String str, DatabaseHelper2 requestSender) {
        super(userIdentifier);
        this.context = context;
        this.repository = repository;
        this.userIds = list;
        this.listName = str;
        this.requestSender = requestSender;
    }

    /**
     * Priority counts down from the list size, so three users get 3, 2 and 1 in list order, and
     * the first user ranks highest.
     */
    private static List<EventBase> toItems(List<TwitterUser> list) {
        ActionList builder = ActionList.withCapacity(list.size());
        for (int i = 0; i < list.size(); i++) {
            TwitterUser twitterUser = list.get(i);
            builder.add(new EventBuilder.Builder().setOwner(twitterUser).setCategory("User").setSubjectId(twitterUser.getIdString()).setPriority(list.size() - i).build());
        }
        return (List) builder.build();
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        // Failed or empty responses write nothing. Change notifications collected by uriNotifier
        // are sent once, after the write finishes.
        if (apiResponse.success && apiResponse.payload != null) {
            UriNotifier uriNotifier = new UriNotifier(this.context.getContentResolver());
            this.requestSender.getStatusCount(new Target2.Builder().setUsers((List) apiResponse.payload).setRefresh(true).setNotifier(uriNotifier).setUserId(getUserIdentifier().getId()).setListName(this.listName).setFlags(31).build());
            uriNotifier.flushNotifications();
        }
    }

    @Override
    public ApiResponse<List<EventBase>, EntityList> executeTyped() {
        List<EventBase> items = toItems((List) this.repository.fetchUsers(this.userIds).blockingFirst());
        return !items.isEmpty() ? ApiResponse.of(true, items, null) : ApiResponse.of(false, null, null);
    }

    @Override
    public Object execute() throws InterruptedException {
        return executeTyped();
    }
}
