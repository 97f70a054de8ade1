/*
 * Foreground startup component that calls MetricsInitializer. The Object overloads cast their
 * argument to Void and delegate to the typed runTask, while shouldRun defers to
 * AppComponentDefaults.
 */
package unnamed;

import android.content.Context;

public class MetricsTask implements AppComponent {

    @Override
    public String getName() {
        return "metrics";
    }

    @Override
    public void runTask(Context context, Object thaw) {
        runTask(context, (Void) thaw);
    }

    @Override
    public boolean shouldRun(Context context, Object thaw) {
        return AppComponentDefaults.shouldRun(this, context, thaw);
    }

    @Override
    public AppComponent.Phase getPhase() {
        return AppComponent.Phase.FOREGROUND;
    }

    public void runTask(Context context, Void thaw) {
        MetricsInitializer.initialize();
    }
}
