/*
 * Startup task named "ad-id" that runs in the background phase and leaves the decision to run to
 * InitializerHelper. Its typed run refreshes the service locator's data source, updates the ad id
 * from the view host, and then logs an "app::::launch" event for the current user.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class AdIdStartupTask implements AppComponent {

    @Override
    public String getName() {
        return "ad-id";
    }

    @Override
    public void runWithContext(Context context, Object parameter) {
        // The cast to Void only succeeds for a null parameter, because Void has no instances; any
        // other object throws ClassCastException.
        runWithContext(context, (Void) parameter);
    }

    @Override
    public boolean shouldInitialize(Context context, Object parameter) {
        return InitializerHelper.shouldRun(this, context, parameter);
    }

    @Override
    public AppComponent.Phase getPhase() {
        return AppComponent.Phase.BACKGROUND;
    }

    public void runWithContext(Context context, Void parameter) {
        DataSourceComponent serviceLocator = ServiceLocator.getInstance();
        serviceLocator.getDataSource().get().refresh();
        AdIdUpdater.update(serviceLocator.getViewHost().get());
        LaunchLogger.logLaunch(context, UserIdentifier.getCurrent(), "app::::launch", true);
    }

}
