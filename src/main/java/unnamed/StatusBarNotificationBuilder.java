/*
 * Turns a notification and its arguments into a client event log for a status-bar notification.
 * The log has a fixed level of 2 and the notification's timestamp and source. Two batches of items
 * follow: those from the arguments first, then the extra ones from buildFilters.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Builds a client event log for a notification shown in the Android status bar.
 */
public class StatusBarNotificationBuilder implements DialogCreator<NotificationInfo,
        NotificationArgs, ClientEventLog> {

    /**
     * Returns an empty list for every notification type except 9. For type 9, items are added only
     * when the sender id or the status id is non-zero. For example, sender 5 and status 0 gives a
     * sender_id item followed by an item keyed by scribeItemKey. If both ids are 0, the result
     * comes from an empty ActionList.
     */
    private static List<JsonSerializable> buildFilters(NotificationInfo info) {
        if (info.notificationType != 9) {
            return Collections.emptyList();
        } else {
            ActionList details = ActionList.create(3);
            if (info.getSenderId() != 0 || info.getStatusId() != 0) {
                if (info.getSenderId() != 0) {
                    ScribeItem item = new ScribeItem();
                    item.value = info.getSenderId();
                    item.key = "sender_id";
                    item.type = 3;
                    details.add(item);
                }

                if (info.getStatusId() != 0) {
                    ScribeItem item = new ScribeItem();
                    item.value = info.getStatusId();
                    item.key = "status_id";
                    item.type = 0;
                    details.add(item);
                }

                ScribeItem item = new ScribeItem();
                item.key = info.scribeItemKey;
                item.type = 6;
                details.add(item);
            }

            return details.toList();
        }
    }

    @Override
    public ClientEventLog buildNotification(NotificationInfo notificationInfo,
            NotificationArgs notificationArgs) {
        return new ClientEventLog(notificationInfo.owner)
                .setDetails(
                        ClientEventLogBuilder.create("notification",
                                "status_bar",
                                null,
                                notificationInfo.scribeElement,
                                notificationArgs.getLabel())
                )
                .setTimestamp(notificationInfo.timestamp)
                .setSource(notificationInfo.source)
                .setLevel(2)
                .appendItems(notificationArgs.getScribeItems())
                .appendItems(buildFilters(notificationInfo));
    }
}
