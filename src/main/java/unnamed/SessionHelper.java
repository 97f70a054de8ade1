/*
 * Two static helpers: one fetches the ApplicationManager from the app components, and the other
 * chains the given action onto that manager's state observable.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class SessionHelper {
    public static void subscribe(ApplicationManager applicationManager, Action action) {
        applicationManager.getStateObservable().A().F(action);
    }

    public static ApplicationManager getSession() {
        return AppComponents.get().getApplicationManager();
    }
}
