/*
 * Checks whether notification channels are switched off. An existing channel with importance 0,
 * Android's IMPORTANCE_NONE, counts as disabled, and a channel the manager cannot find counts as
 * enabled.
 */
package unnamed;

import android.app.NotificationChannel;

import java.util.List;

public class NotificationChannelChecker {

    private final NotificationChannelManager manager;

    public NotificationChannelChecker(NotificationChannelManager manager) {
        this.manager = manager;
    }

    public static boolean isChannelDisabled(NotificationChannelChecker checker, String s) {
        return checker.isChannelDisabled(s);
    }

    private boolean isChannelDisabled(String s) {
        NotificationChannel channel = manager.getChannel(s);
        return channel != null && channel.getImportance() == 0;
    }

    public int firstDisabledIndex(List<String> list, int i) {
        // Returns 0 when the StringPredicate built around this checker matches any entry of the
        // list, and the fallback i otherwise, e.g. no match with i = 4 returns 4.
        return IterablesUtil.anyMatch(list, new StringPredicate(this)) ? 0 : i;
    }
}
