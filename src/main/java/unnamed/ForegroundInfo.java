package unnamed;

import android.app.Notification;

/**
 * Holds a notification together with its ID and foreground service type.
 */

public final class ForegroundInfo {

    /**
     * The notification is not checked at construction, but equals and hashCode call its methods,
     * so it must be non-null.
     */
    private final int notificationId;
    private final int foregroundServiceType;
    private final Notification notification;

    /**
     * @param notificationId        The ID to be associated with this {@link Notification}.
     * @param notification          The {@link Notification}.
     * @param foregroundServiceType The foreground service type.
     */
    public ForegroundInfo(
            int notificationId,
            Notification notification,
            int foregroundServiceType
    ) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    /**
     * @return The {@code foregroundServiceType} for this notification.
     */
    public int getForegroundServiceType() {
        return foregroundServiceType;
    }

    /**
     * @return The {@link Notification}.
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * @return The notification ID.
     */
    public int getNotificationId() {
        return notificationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;
        if (notificationId != that.notificationId) return false;
        if (foregroundServiceType != that.foregroundServiceType) return false;
        return notification.equals(that.notification);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal instances get equal hashes.
        int result = notificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels keep an m prefix that differs from the field names.
        return "ForegroundInfo{" +
                "mNotificationId=" + notificationId +
                ", mForegroundServiceType=" + foregroundServiceType +
                ", mNotification=" + notification +
                '}';
    }
}
