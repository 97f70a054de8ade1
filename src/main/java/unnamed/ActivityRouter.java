/*
 * Static accessors that each fetch the ScreenClassProvider from SubgraphLookup and hand it to the
 * matching ScreenClassProvider.Defaults method, which returns the class to open. Nothing is cached
 * in this class. Every call repeats the lookup, so a result follows whatever provider
 * SubgraphLookup gives at that moment.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class ActivityRouter {

    public static Class<? extends Activity> primaryActivity() {
        return ScreenClassProvider.Defaults.primaryActivity(SubgraphLookup.get(ScreenClassProvider.class));
    }

    public static Class<? extends Activity> secondaryActivity() {
        return ScreenClassProvider.Defaults.secondaryActivity(SubgraphLookup.get(ScreenClassProvider.class));
    }

    public static Class<? extends Activity> tertiaryActivity() {
        return ScreenClassProvider.Defaults.tertiaryActivity(SubgraphLookup.get(ScreenClassProvider.class));
    }

    public static Class<? extends Activity> auxiliaryActivity() {
        return ScreenClassProvider.Defaults.auxiliaryActivity(SubgraphLookup.get(ScreenClassProvider.class));
    }

    /**
     * The two Fragment accessors follow the same lookup-then-delegate path as the four Activity
     * accessors above.
     */
    public static Class<? extends Fragment> primaryFragment() {
        return ScreenClassProvider.Defaults.primaryFragment(SubgraphLookup.get(ScreenClassProvider.class));
    }

    public static Class<? extends Fragment> secondaryFragment() {
        return ScreenClassProvider.Defaults.secondaryFragment(SubgraphLookup.get(ScreenClassProvider.class));
    }
}
