/*
 * Prompts the current user to sync contacts and starts the upload. scheduleSync shows a
 * notification that carries a deep-link URI to the contacts live-sync onboarding flow, enqueues
 * the contacts upload service, and then logs an impression event for that notification.
 * getInstance fetches the shared instance from the onboarding subgraph instead of building one.
 */
package unnamed;

import android.content.Context;

import com.twitter.onboarding.contacts.upload.ContactsUploadService;
import com.twitter.util.user.UserIdentifier;

public class ContactsSyncScheduler {
    private final Context context;
    private final UserHashProvider hashProvider;
    private final AbstractLogHandler<MetricEvent> notifier;
    private final NotificationController uploader;
    private final UserManager userIdentifierProvider;

    public ContactsSyncScheduler(final Context context, final UserManager userIdentifierProvider, final NotificationController uploader, final AbstractLogHandler<MetricEvent> notifier, final UserHashProvider hashProvider) {
        this.context = context;
        this.userIdentifierProvider = userIdentifierProvider;
        this.uploader = uploader;
        this.notifier = notifier;
        this.hashProvider = hashProvider;
    }

    public static ContactsSyncScheduler getInstance() {
        return OnboardingSubgraph.get().getContactsSyncScheduler();
    }

    public void scheduleSync() {
        final String string = this.context.getString(ContactsSyncStrings.notificationTitle);
        final String string2 = this.context.getString(ContactsSyncStrings.notificationText);
        final UserIdentifier identifier = this.userIdentifierProvider.getCurrentUser();
        // The hash of the user identifier becomes the notification channel id, which ties the
        // channel to that user.
        final String hash = this.hashProvider.hash(identifier);
        // The same title string is also used as the ticker, and the notification is addressed to
        // the current user with the fixed id 1000.
        final NotificationInfo notificationInfo = (NotificationInfo) new NotificationInfo.Builder().setRecipient(identifier).setId(1000L).setTitle(string).setTicker(string).setText(string2).setIconType(IconType2.FOLLOW.name()).setChannelId(hash).setNotificationType(9).setScribeComponent("find_friends").setUri("twitter://onboarding/task?flow_name=contacts_live_sync").build();
        this.uploader.display(notificationInfo, AccountSettings.current());
        // The upload is enqueued only after the notification is handed to display. The impression
        // is logged last.
        ContactsUploadService.enqueue(Clock3.get());
        this.notifier.log(identifier, new ScribeLog(EventName.create("notification", "follow_friends", "", "", "impression")));
    }
}
