/*
 * Builds the content of a notification view from an activity type code and pushes it into the
 * view's configuration. The code picks a title string and a subtitle string, and every built
 * content uses the same notification image.
 */
package unnamed;

public class ActivityNotificationBuilder {

    private NotificationView.Content buildActivityNotification(int activityType) {
        // Only type 4 gets its own title; types 0 to 3, 5 and 6 share the default title.
        int activityResId = activityType == 4 ? ActivityStrings.activity_title_4 : ActivityStrings.activity_title;
        int activityRetId;

        switch (activityType) {
            case 0:
            case 2:
                activityRetId = ActivityStrings.activity_subtitle_0;
                break;

            case 1:
            case 6:
                activityRetId = ActivityStrings.activity_subtitle_1;
                break;

            case 3:
                activityRetId = ActivityStrings.activity_subtitle_3;
                break;

            case 4:
                activityRetId = ActivityStrings.activity_subtitle_4;
                break;

            case 5:
                activityRetId = ActivityStrings.activity_subtitle_5;
                break;

            // Any code outside 0 to 6 throws here, so showActivityNotification never updates the
            // view for it.
            default:
                throw new IllegalStateException("Unknown activity type: " + activityType);
        }

        return new NotificationView.Content(new ViewConfiguration.Builder()
                .setTitle(StringResolver.of(activityResId))
                .setSubtitle(StringResolver.of(activityRetId))
                .setImage(EmptyStateImage.Notif)
                .build());
    }

    public void showActivityNotification(int activityType, NotificationView notification) {
        notification.getConfig().update(buildActivityNotification(activityType));
    }
}
