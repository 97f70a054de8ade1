package unnamed;

import android.content.Context;

/**
 * Utility class that sends content change notifications.
 */
public class ChangeNotifier {
    /**
     * Queues a change notification for the default content URI.
     *
     * @param notifier collects the URIs to notify.
     */
    public static void notifyDefault(UriNotifier notifier) {
        // Only queued here; the Context overloads below notify immediately.
        notifier.queue(TimelineEvent2.Content.URI);
    }

    /**
     * Queues a change notification for the URI of the given item.
     *
     * @param notifier collects the URIs to notify.
     * @param identity {@link TimelineIdentifier} of the modified item.
     */
    public static void notifyItem(UriNotifier notifier, TimelineIdentifier identity) {
        notifier.queue(identity.getUri());
    }

    /**
     * Notifies a change of the default content URI.
     *
     * @param context Context used to get the content resolver
     */
    public static void notifyDefault(Context context) {
        // A null observer means no observer is excluded from receiving the change.
        context.getContentResolver().notifyChange(TimelineEvent2.Content.URI, null);
    }

    /**
     * Notifies a change of the URI of the given item.
     *
     * @param context Context used to get the content resolver
     * @param identity {@link TimelineIdentifier} of the modified item.
     */
    public static void notifyItem(Context context, TimelineIdentifier identity) {
        // identity must not be null; its URI is notified straight away.
        context.getContentResolver().notifyChange(identity.getUri(), null);
    }
}
