/*
 * Saves drafts for a list of user ids in the user's DraftDatabase and returns whether the save
 * succeeded.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class UserListTask extends ListenableMetrics<Boolean>{
    private final Context context;
    private final List<Long> userIds;
    private final boolean forceSync;

    public UserListTask(Context context, UserIdentifier userIdentifier, List<Long> list, boolean force) {
        super(userIdentifier);
        this.context = context;
        this.userIds = list;
        this.forceSync = force;
    }

    @Override
    public Operation<Boolean> getFuture() {
        return super.getFuture().withMode(Operation.Mode.SERIAL_BACKGROUND);
    }

    @Override
    public Boolean getValue() {
        return Boolean.FALSE;
    }

    @Override
    public Boolean awaitResult() {
        DraftDatabase database = DraftDatabase.getInstance(getUserIdentifier());
        // Change notifications are collected during saveDrafts and sent once, by
        // flushNotifications, after it returns.
        UriNotifier cr = new UriNotifier(this.context.getContentResolver());
        boolean result = database.saveDrafts(this.userIds, cr, this.forceSync);
        cr.flushNotifications();
        return Boolean.valueOf(result);
    }
}
