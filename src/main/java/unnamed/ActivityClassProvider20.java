/*
 * Looks up an Activity class by creating a proxy of the subgraph interface and handing it to the
 * subgraph companion's static accessor.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider20 {

    public static Class<? extends Activity> getActivityClass() {
        ActivityClassSubgraph subgraph = ProxyFactory.createProxy(ActivityClassSubgraph.class);
        Class<? extends Activity> activityClass = ActivityClassSubgraph.Companion.getActivityClass(subgraph);
        return activityClass;
    }
}
