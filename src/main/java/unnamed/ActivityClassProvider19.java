/*
 * Returns an Activity subclass by passing a proxy of ActivityClassGraph to its nested Factory.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider19 {
	public static Class<? extends Activity> getActivityClass() {
		return ActivityClassGraph.Factory.create(ProxyFactory.createProxy(ActivityClassGraph.class));
	}
}
