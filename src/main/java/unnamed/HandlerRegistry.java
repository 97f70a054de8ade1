package unnamed;

import java.util.Map;

/**
 * Singleton registry of {@link RegisteredHandler handlers} and optional
 * {@link DraftAttachment cleanups}, each stored by a string key.
 */
public class HandlerRegistry {

    private static HandlerRegistry instance;
    private final Map<String, RegisteredHandler> handlersByKey = CollectionFactory.newMap();
    private final Map<String, DraftAttachment> cleanupByKey = CollectionFactory.newMap();

    /**
     * Only creation is synchronized; the maps themselves are read and written without a lock.
     */
    public static synchronized HandlerRegistry getInstance() {
        if (instance == null) {
            instance = new HandlerRegistry();
            // Runs once, when the first instance is created.
            ActivityRecreator.track(HandlerRegistry.class);
        }
        return instance;
    }

    /**
     * Get the currently registered {@link RegisteredHandler handler} by the given key. This method may return
     * null if no handler has been registered with the given key.
     */
    public RegisteredHandler getHandler(String key) {
        return handlersByKey.get(key);
    }

    /**
     * Register a {@link RegisteredHandler handler} and optional {@link DraftAttachment cleanup} against the
     * {@code key}.
     */
    public void register(String key, RegisteredHandler restorer, DraftAttachment cleaner) {
        // Registering again replaces the handler. A null cleaner keeps any cleaner already stored
        // for the key.
        handlersByKey.put(key, restorer);
        if (cleaner != null) {
            cleanupByKey.put(key, cleaner);
        }
    }

    /**
     * Removes the {@link DraftAttachment cleanup} registered against {@code key} and runs it.
     */
    public void unregister(String key) {
        // Only the cleanup is removed; getHandler still returns the handler afterwards.
        DraftAttachment cleaner =  cleanupByKey.remove(key);
        if (cleaner != null) {
            // The cleanup always receives null.
            cleaner.onCleanup(null);
        }
    }
}
