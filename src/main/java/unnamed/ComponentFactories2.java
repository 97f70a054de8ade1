/*
 * Static pass-throughs to DaggerHelper2 that read a version from a RuntimeParameterConfig, resolve
 * an Activity to an AbstractAccountFragmentActivity, and produce menu and nav callbacks from a
 * host provider plus a BaseFragmentActivity owner. Each call delegates directly and nothing is
 * cached.
 */
package unnamed;

import android.app.Activity;
import javax.inject.Provider;

public final class ComponentFactories2 {
    public static int getVersion(RuntimeParameterConfig runtimeParameterConfig) {
        return DaggerHelper2.readVersion(runtimeParameterConfig);
    }

    public static ActivityMenuCallbacks createRetainedComponent(Provider<AbstractAccountFragmentActivity> host, BaseFragmentActivity jobSubgraphOwner) {
        return DaggerHelper2.provideActivityMenuCallbacks(host, jobSubgraphOwner);
    }

    /**
     * Takes the same two arguments as createRetainedComponent but returns NavMenuCallbacks.
     */
    public static NavMenuCallbacks createSubcomponent(Provider<AbstractAccountFragmentActivity> host, BaseFragmentActivity jobSubgraphOwner) {
        return DaggerHelper2.provideNavMenuCallbacks(host, jobSubgraphOwner);
    }

    public static AbstractAccountFragmentActivity getComponent(Activity activity) {
        return DaggerHelper2.provideAccountActivity(activity);
    }
}
