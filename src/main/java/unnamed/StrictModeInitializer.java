/*
 * Startup component named "strict-mode" that runs in the foreground phase, and only when the app
 * config reports a debug build. It installs a thread policy that flags custom slow calls and
 * network use. It also installs a VM policy that flags leaked SQLite objects. Both policies log a
 * violation and then kill the process.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

/**
 * Initializes strict mode.
 */
public class StrictModeInitializer implements AppComponent<Void> {
    @Override
    public String getName() {
        return "strict-mode";
    }

    @Override
    public AppComponent.Phase getPhase() {
        return AppComponent.Phase.FOREGROUND;
    }

    @Override
    public void initialize(Context context, Void args) {
        StrictModeHelper.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectCustomSlowCalls()
                .detectNetwork()
                .penaltyDeath()
                .penaltyLog()
                .build());
        // Each strictness flag is switched on through StrictModeHelper right after its matching
        // policy has been set.
        StrictModeHelper.setThreadStrictness(true);
        final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyDeath()
                .penaltyLog();
        // Closable leak detection is skipped on API levels 24 and 30.
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.R: {
                break;
            }
            default: {
                builder.detectLeakedClosableObjects();
                break;
            }
        }
        StrictModeHelper.setVmPolicy(builder.build());

        StrictModeHelper.setVmStrictness(true);
    }

    @Override
    public boolean shouldInitialize(Context context, Void args) {
        final AppConfig2 options = ConfigProvider7.get();
        return options.isDebugBuild();
    }
}
