/*
 * Saves self-thread draft state for one entry in the owner's DraftDatabase and returns whether the
 * save succeeded. The future runs on a serial background executor, and getValue supplies false as
 * the default result.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class ProfileFlagTask extends ListenableMetrics<Boolean> {

    private final Context context;
    private final Long entryId;
    private final boolean enabled;

    public ProfileFlagTask(
            Context context,
            UserIdentifier ownerId,
            long entryId,
            boolean enabled
    ) {
        super(ownerId);
        this.context = context;
        // The long entryId is boxed into the Long field here.
        this.entryId = entryId;
        this.enabled = enabled;
    }

    @Override
    public Operation<Boolean> getFuture() {
        return super.getFuture().withExecutorType(Operation.ExecutorType.SERIAL_BACKGROUND);
    }

    @Override
    public Boolean getValue() {
        return Boolean.FALSE;
    }

    @Override
    public Boolean awaitResult() {
        DraftDatabase db = DraftDatabase.getInstance(getOwner());
        UriNotifier notifier = new UriNotifier(context.getContentResolver());
        boolean result = db.saveSelfThreadDrafts(entryId, notifier, enabled);
        // The notifier is flushed after the save returns, so its pending notifications go out
        // after the database call.
        notifier.flushNotifications();
        return result;
    }
}
