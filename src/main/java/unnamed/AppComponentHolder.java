package unnamed;

/**
 * Holds the app-wide objects that classes outside the object graphs look up: the request
 * dispatcher, made on first use.
 */
public final class AppComponentHolder {
    private static final AppComponentHolder INSTANCE = new AppComponentHolder();

    private volatile RequestDispatcher requestDispatcher;

    private AppComponentHolder() {
    }

    public static AppComponentHolder get() {
        return INSTANCE;
    }

    public RequestDispatcher getRequestDispatcher() {
        if (requestDispatcher == null) {
            synchronized (this) {
                if (requestDispatcher == null) {
                    requestDispatcher = new HandleDispatcher(new RequestHandle());
                }
            }
        }
        return requestDispatcher;
    }

    /** The app's request dispatcher: it hands each request to its request handle. */
    private static final class HandleDispatcher extends RequestDispatcher {
        private final RequestHandle handle;

        HandleDispatcher(RequestHandle handle) {
            this.handle = handle;
        }

        @Override
        public void addListener(MediaResponse2.Listener<? extends MediaResponse2<?, ?>> listener) {
            handle.addListener(listener);
        }

        @Override
        public void removeListener(MediaResponse2.Listener<? extends MediaResponse2<?, ?>> listener) {
            handle.removeListener(listener);
        }

        @Override
        public RequestHandle getRequestHandle() {
            return handle;
        }

        @Override
        public <REQ extends MediaResponse2<?, ?>> REQ enqueue(REQ request) {
            return handle.execute(request);
        }
    }
}
