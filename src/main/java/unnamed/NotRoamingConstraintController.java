/*
 * Constraint controller built on a network-state tracker for work specs that require a network
 * type of NOT_ROAMING.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class NotRoamingConstraintController
        extends c97<atp> {

    private static final String TAG = Logger4.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NotRoamingConstraintController(Context context,
                                          TaskExecutorHolder taskExecutor) {
        super(NetworkStateTrackerFactory.create(context, taskExecutor).getTracker());
    }

    @Override
    boolean b(s390 spec) {
        // Applies only to specs whose network type is NOT_ROAMING.
        return spec.j.b() == etp.NOT_ROAMING;
    }

    @Override
    boolean c(atp value) {
        // Before API 24 the result depends only on value.a() and is true when a() is false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger4.getInstance().debug(
                    TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !value.a();
        }
        // From API 24 onward the result is false only when both a() and c() are true.
        return !(value.a() && value.c());
    }
}
