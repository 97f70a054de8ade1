package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Notifies queued URIs in batches.
 */
public class UriNotifier {

    private final ContentResolver mResolver;
    /**
     * A set, so a URI queued many times is notified once per flush. Access is guarded by this
     * set's own monitor.
     */
    private final Set<Uri> mNotifications;

    /**
     * Creates a new UriNotifier object using the given ContentResolver instance.
     */
    public UriNotifier(ContentResolver resolver) {
        mResolver = resolver;
        mNotifications = new HashSet<>();
    }

    /**
     * Queues URIs so that change notifications will be sent to listeners.
     * The URIs will not be notified until flushNotifications() is called.
     * Duplicate URIs are ignored since it's pointless to notify a Uri twice.
     */
    public void queue(Uri... uris){
        synchronized (mNotifications) {
            Collections.addAll(mNotifications, uris);
        }
    }

    /**
     * Flushes all registered changes.
     */
    public void flushNotifications() {
        // Snapshot and clear under the lock, then notify outside it. This keeps queue() from
        // blocking on notifyChange. URIs queued during the loop wait for the next flush.
        final Set<Uri> flushed = new HashSet<>();
        synchronized (mNotifications) {
            flushed.addAll(mNotifications);
            mNotifications.clear();
        }

        for (Uri uri : flushed) {
            mResolver.notifyChange(uri, null);
        }
    }

}
