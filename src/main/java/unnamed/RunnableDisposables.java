package unnamed;

public final class RunnableDisposables {
    public static nae empty() {
        return zef.INSTANCE;
    }

    public static nae complete() {
        return RunnableDisposables.fromRunnable(syh.b);
    }

    public static nae fromAction(tq action) {
        // The argument is checked, with the message "run is null", before any wrapper is built.
        qpq.e(action, "run is null");
        return new br(action);
    }

    public static nae fromRunnable(Runnable runnable) {
        qpq.e(runnable, "run is null");
        return new xyx(runnable);
    }
}
