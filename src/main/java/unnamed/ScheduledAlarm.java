/*
 * Holds fixed alarm settings plus four optional PendingIntents, along with a mutable cancelled
 * flag. getPendingIntent maps a callback type to one intent: type 0 prefers onDismiss and type 1
 * prefers onClick, and each falls back to onExpire or onSnooze only when the callback allows it
 * and window does not exceed lag. hasAction and hasActionOfType report whether such an intent
 * exists.
 */
package unnamed;

import android.app.PendingIntent;

public class ScheduledAlarm {
    private boolean cancelled = false;
    private final int color;
    private final Integer count;
    private final long end;
    private final int flags;
    private final int icon;
    private final long lag;
    private final PendingIntent onClick;
    private final PendingIntent onDismiss;
    private final PendingIntent onExpire;
    private final PendingIntent onSnooze;
    private final int priority;
    private final long start;
    private final String text;
    private final long window;

    private ScheduledAlarm(String text, int icon, int priority, int color, Integer count, int flags, long start, long end, long window, long lag, PendingIntent onClick, PendingIntent onDismiss, PendingIntent onSnooze, PendingIntent onExpire) {
        this.text = text;
        this.icon = icon;
        this.priority = priority;
        this.color = color;
        this.count = count;
        this.flags = flags;
        this.start = start;
        this.end = end;
        this.window = window;
        this.lag = lag;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onSnooze = onSnooze;
        this.onExpire = onExpire;
    }

    public static ScheduledAlarm create(String text, int icon, int priority, int color, Integer count, int flags, long start, long end, long window, long lag, PendingIntent onClick, PendingIntent onDismiss, PendingIntent onSnooze, PendingIntent onExpire) {
        ScheduledAlarm scheduledAlarm = new ScheduledAlarm(text, icon, priority, color, count, flags, start, end, window, lag, onClick, onDismiss, onSnooze, onExpire);
        return scheduledAlarm;
    }

    /**
     * Example: a window of 500 with a lag of 1000 allows the fallback, while a window of 1500 with
     * a lag of 1000 does not; the callback must also allow it.
     */
    private final boolean canFallBack(AlarmCallback callback) {
        return callback.isFallbackAllowed() && this.window <= this.lag;
    }

    public boolean hasActionOfType(int type) {
        return getPendingIntent(AlarmCallback.fromType(type)) != null;
    }

    public boolean hasAction(AlarmCallback callback) {
        return getPendingIntent(callback) != null;
    }

    public int getPriority() {
        return this.priority;
    }

    final PendingIntent getPendingIntent(AlarmCallback callback) {
        // Any type other than 0 or 1 yields null, so hasAction reports false for it.
        if (callback.getType() == 0) {
            if (this.onDismiss != null) {
                return this.onDismiss;
            }
            // Reached only when onDismiss is null; the returned onExpire may itself still be null.
            if (canFallBack(callback)) {
                return this.onExpire;
            }
            return null;
        } else if (callback.getType() != 1) {
            return null;
        } else {
            if (this.onClick != null) {
                return this.onClick;
            }
            if (canFallBack(callback)) {
                return this.onSnooze;
            }
            return null;
        }
    }

    /**
     * Only sets the flag; nothing here clears it, and isCancelled reads it back.
     */
    final void markCancelled() {
        this.cancelled = true;
    }

    final boolean isCancelled() {
        return this.cancelled;
    }
}
