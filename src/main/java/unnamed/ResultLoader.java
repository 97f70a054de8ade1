/*
 * Maps a notification to a Single that loads items by the notification's lookupKey, applies
 * MapChecks.toList, and then pairs the resulting list with the notification in a
 * LoadedNotification.
 */
package unnamed;

import io.reactivex.Single;
import java.util.List;

public class ResultLoader implements Mapper2<NotificationInfo, Single<LoadedNotification>> {
    private final ItemRepository source;

    public ResultLoader(final ItemRepository source) {
        this.source = source;
    }

    private static LoadedNotification buildResult(final NotificationInfo notification, final List result) throws Exception {
        return new LoadedNotification(notification, result);
    }

    @Override
    public Single<LoadedNotification> apply(final NotificationInfo notification) {
        return this.source.load(notification.lookupKey)
                .K(MapChecks::toList)
                .K(val -> ResultLoader.buildResult(notification, val));
    }
}
