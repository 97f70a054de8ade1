package unnamed;

import com.twitter.api.upload.request.progress.ProgressUpdatedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's upload progress bus: listeners register under a key (the id of what they follow: a media file, a post
 * being sent), and each event goes, on the poster's thread, to the listeners registered under its id.
 */
public final class EventBus3 {
    private static final EventBus3 INSTANCE = new EventBus3();

    private final Map<Object, Set<ProgressListener3<ProgressUpdatedEvent>>> listeners = new HashMap<>();

    public static EventBus3 get() {
        return INSTANCE;
    }

    public static EventBus3 getInstance() {
        return INSTANCE;
    }

    public synchronized void register(ProgressListener3<ProgressUpdatedEvent> listener, Object key) {
        Set<ProgressListener3<ProgressUpdatedEvent>> forKey = listeners.get(key);
        if (forKey == null) {
            forKey = new LinkedHashSet<>();
            listeners.put(key, forKey);
        }
        forKey.add(listener);
    }

    public synchronized void unregister(ProgressListener3<?> listener, Object key) {
        Set<ProgressListener3<ProgressUpdatedEvent>> forKey = listeners.get(key);
        if (forKey != null) {
            forKey.remove(listener);
            if (forKey.isEmpty()) {
                listeners.remove(key);
            }
        }
    }

    public void post(ProgressUpdatedEvent event) {
        List<ProgressListener3<ProgressUpdatedEvent>> targets;
        synchronized (this) {
            Set<ProgressListener3<ProgressUpdatedEvent>> forKey = listeners.get(event.id);
            if (forKey == null) {
                return;
            }
            // A copy, so that a listener may register or unregister while it is told.
            targets = new ArrayList<>(forKey);
        }
        for (ProgressListener3<ProgressUpdatedEvent> listener : targets) {
            listener.onEvent(event);
        }
    }

    public void postProgress(String id, int uploadId, int progress) {
        post(ProgressUpdatedEvent.progress(id, uploadId, progress));
    }
}
