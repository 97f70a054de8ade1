/*
 * Returns the activity class from ToxicReplyNudgeProvider defaults, given a proxy of that
 * provider.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider47
{
    public static Class<? extends Activity> getActivityClass() {
        return ToxicReplyNudgeProvider.Defaults.getActivityClass(ProxyFactory.createProxy(ToxicReplyNudgeProvider.class));
    }
}
