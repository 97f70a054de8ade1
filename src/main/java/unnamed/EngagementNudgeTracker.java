/*
 * Records when nudges and rewards were shown, sent or removed, in a SharedPreferences file per
 * account, and checks whether each happened within a five-day window. The account is the one
 * current when the constructor runs. Timestamps come from NtpTimestamp both when they are written
 * and when they are checked.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.twitter.util.user.UserIdentifier;

import java.util.concurrent.TimeUnit;

public class EngagementNudgeTracker
{
    //Number of days before nudge/reward should show up again
    private final int maxNudges = 5;
    Context context;
    SharedPreferences prefs;

    public EngagementNudgeTracker(final Context context, UserManager userManager) {
        final long id = userManager.getCurrentUser().getId();
        this.context = context;
        // The file name begins with the numeric user id, so each account keeps its own timestamps.
        prefs = context.getSharedPreferences(id + "ocf_engagement_nudge", Context.MODE_PRIVATE);

        // Emissions for other user ids are dropped, and an emission for this id clears every
        // stored timestamp.
        userManager.observeUsers()
              .filter((userId) -> isSameUser(id, userId))
              .subscribe((user) -> onUserChanged(user));
    }

    private static boolean isSameUser(long id, UserIdentifier user) throws Exception {
        return user.getId() == id;
    }

    private void onUserChanged(UserIdentifier user) throws Exception {
        clear();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public boolean isWithinWindow(String key){
        final long currentTime = NtpTimestamp.getInstance().currentTimeMillis();
        long lastTime = prefs.getLong(key, 0);

        // A key that was never written reads as 0, so the whole current epoch time becomes the
        // difference and the check fails. Example: last 1,000 ms and current 432,001,000 ms gives
        // exactly five days, which still counts as within the window.
        return (currentTime - lastTime) <= TimeUnit.DAYS.toMillis(maxNudges);
    }

    public void markNudgeShown() {
        prefs.edit().putLong("time", NtpTimestamp.getInstance().currentTimeMillis()).apply();
    }

    public void markNudgeSent() {
        prefs.edit().putLong("time_engagement_nudge_sent", NtpTimestamp.getInstance().currentTimeMillis()).apply();
    }

    public void markNudgeRemoved() {
        prefs.edit().putLong("time_engagement_nudge_remove", NtpTimestamp.getInstance().currentTimeMillis()).apply();
    }

    public void markRewardSent() {
        prefs.edit().putLong("time_engagement_reward_sent", NtpTimestamp.getInstance().currentTimeMillis()).apply();
    }

    // True if the nudge was removed within the window, or shown within the window before the given time
    public boolean shouldShowNudge(long currentTime) {
        long lastTime = prefs.getLong("time", 0);

        // A removal within the window is enough by itself; otherwise the "time" value must be
        // within the window and strictly earlier than the currentTime argument.
        return (isWithinWindow("time_engagement_nudge_remove") || (isWithinWindow("time") && lastTime < currentTime) );
    }

    // True if a nudge was sent within the window and no reward was sent within it
    public boolean isAwaitingReward() {
        return (isWithinWindow("time_engagement_nudge_sent") && !isWithinWindow("time_engagement_reward_sent"));
    }


}
