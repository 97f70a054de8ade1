/*
 * Foreground-phase app component named "app-manager". On initialize it wires the main activity
 * host: it registers the host for host tokens and updates dark mode from the UI settings on each
 * lifecycle emission. It also attaches lifecycle logging, connection tracking, notifications and a
 * media monitor to the host.
 */
package unnamed;

import android.content.Context;

public class StartupTask implements AppComponent {

    /**
     * The emitted value is ignored; each call reapplies the current UiSettings to the context's
     * resources.
     */
    private static void initAppResources(Context context, ConstantFunction resources) throws Exception {
        DarkModeManager.update(UiSettings.getCurrent(), context.getResources());
    }


    @Override
    public String getName() {
        return "app-manager";
    }

    @Override
    public void initialize(Context context, Object initializationParams) {
        // Bridges the untyped interface method to the Void overload. Since Void has no instances,
        // only null passes the cast.
        initialize(context, (Void) initializationParams);
    }

    @Override
    public boolean shouldInitialize(Context context, Object initializationParams) {
        return AppComponentDefaults.shouldInitialize(this, context, initializationParams);
    }

    @Override
    public Phase getPhase() {
        return Phase.FOREGROUND;
    }

    public void initialize(Context context, Void initializationParams) {
        ActivityHost mainActivityHost = ActivityHostProvider.get();
        final HostTokenRegistrar tokenSink = new HostTokenRegistrar(context, ApplicationGraphs.get().getHostManager());
        tokenSink.register(mainActivityHost);
        mainActivityHost.getLifecycle().G().subscribe(value -> StartupTask.initAppResources(context, value));

        HostLifecycleLogger.register(mainActivityHost);
        ConnectionSwitchTracker.subscribeToState(mainActivityHost);
        HostNotifications.register(context, mainActivityHost);
        final MediaMonitor mediaMonitor = new MediaMonitor(context);
        mediaMonitor.attach(mainActivityHost);
    }
}
