/*
 * Turns notification info into in-app message data. The outer factory picks a title by category
 * and a subtitle from the extra's preview text, and a click opens a conversation. The nudge and
 * reminder factories use a formatted string holding the display name, and a click opens a detail
 * screen built from the info. Every click handler starts its activity from the clicked view's
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class PlaceNotificationFactory extends BaseNotificationFactory {

    private final Context context;

    public PlaceNotificationFactory(final Context context, final TweetTypeFilter filter) {
        super(filter);
        this.context = context;
    }

    /**
     * When an extra exists, its preview text is used even if that text is null. Otherwise the
     * subtitle is empty when the title equals the notification text and null when it does not.
     */
    private static String resolveSubtitle(final String title,
                                          final NotificationInfo info) {
        final NotificationExtra extra = info.extra;
        if (extra != null) {
            return extra.previewText;
        }

        return title.equals(info.text) ? "" : null;
    }

    private String resolveTitle(final NotificationInfo info) {
        // Category 274 prefers a non-empty extra title and otherwise formats the fallback with the
        // display name. Categories 308 and 253 use the text, and 22 uses the formatted message
        // title.
        switch (info.category) {
            case 274:
                final NotificationExtra extra = info.extra;
                return
                        (extra != null && !StringUtilsKt.isNullOrEmpty(extra.title))
                                ? info.extra.title
                                : context.getString(NotificationStrings.FALLBACK_TITLE, info.getDisplayName());
            case 308:
            case 253:
                return Preconditions2.orEmptyString(info.text);
            case 22:
                return context.getString(NotificationStrings.MESSAGE_TITLE, info.getDisplayName());
            default:
                // An unrecognized category is reported rather than thrown, and the notification
                // still gets the text as its title.
                ErrorReporter.report(new IllegalStateException(
                        "Found DM ambient notification with unrecognized category: "
                                + info.category
                ));
                return Preconditions2.orEmptyString(info.text);
        }
    }

    private Intent buildIntent(final NotificationInfo info) {
        // The intent is built from the conversation id and flagged as coming from a notification.
        return IntentRouter.get()
                .createIntent(context, new ObjectBuilder.Builder()
                        .setConversationId(info.conversationId)
                        .setFromNotification(true)
                        .build());
    }

    private void launchIntent(final NotificationInfo info, final View view) {
        view.getContext().startActivity(buildIntent(info));
    }

    @Override
    public SocialInAppMessageData build(final NotificationInfo info) {

        final String title = resolveTitle(info);
        // The listener captures the info and this factory, so the intent is built only when the
        // view is clicked.
        final PlaceNotificationFactory factory = this;
        return new SocialInAppMessageData.Builder()
                .setNotificationInfo(info)
                .setText(title)
                .setPreviewText(resolveSubtitle(title, info))
                .setIcon(27)
                .setOpenClickListener(view -> factory.launchIntent(info, view))
                .build();
    }

    /**
     * Sets its text from NUDGE_TEXT with the display name and icon 9, and a click opens the detail
     * intent for the info.
     */
    public static class NudgeNotificationFactory extends BaseNotificationFactory {

        private final Context context;

        public NudgeNotificationFactory(final NudgeFilter filter, final Context context) {
            super(filter);
            this.context = context;
        }

        private static void launchDetail(final NotificationInfo info, final View view) {
            view.getContext().startActivity(NotificationDetailIntents.getCompanion().createIntent(info));
        }

        @Override
        public SocialInAppMessageData build(final NotificationInfo info) {
            return new SocialInAppMessageData.Builder()
                    .setNotificationInfo(info)
                    .setText(context.getString(NotificationStrings.NUDGE_TEXT, info.getDisplayName()))
                    .setIcon(9)
                    .setOpenClickListener(view ->
                            launchDetail(info, view))
                    .build();
        }
    }

    /**
     * Has the same shape as the nudge factory but uses a TypeSixFilter, REMINDER_TEXT and icon 5.
     */
    public static class ReminderNotificationFactory extends BaseNotificationFactory {

        private final Context context;

        public ReminderNotificationFactory(final TypeSixFilter filter, final Context context) {
            super(filter);
            this.context = context;
        }

        private static void launchDetail(final NotificationInfo info, final View view) {
            view.getContext().startActivity(NotificationDetailIntents.getCompanion().createIntent(info));
        }

        @Override
        public SocialInAppMessageData build(final NotificationInfo info) {
            return new SocialInAppMessageData.Builder()
                    .setNotificationInfo(info)
                    .setText(context.getString(NotificationStrings.REMINDER_TEXT, info.getDisplayName()))
                    .setIcon(5)
                    .setOpenClickListener(view ->
                            launchDetail(info, view))
                    .build();
        }
    }
}
