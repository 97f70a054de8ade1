package unnamed;

public final class SessionHelper {
    public static void subscribe(ApplicationManager applicationManager, Action2 action) {
        applicationManager.getStateObservable().A().F(action);
    }

    /**
     * Reads the application manager from the global AppComponents instance.
     */
    public static ApplicationManager getSession() {
        return AppComponents.get().getApplicationManager();
    }
}
