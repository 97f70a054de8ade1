/*
 * Immutable holder of five settings groups, each read once from a builder at construction through
 * static accessors. Each getter returns its stored group and carries a FieldId number: 1 for
 * account, 2 for notifications, 6 for display, 36 for media and 61 for privacy. The constructor is
 * package-private, so only code in this package can create instances by supplying a builder and a
 * token.
 */
package unnamed;

public final class SettingsSnapshot {

    private final AccountSettings accountSettings;
    private final NotificationSettings notificationSettings;
    private final PrivacySettings privacySettings;
    private final DisplaySettings displaySettings;
    private final MediaSettings mediaSettings;

    /**
     * The fields are final and assigned only here, so later changes to the builder do not reach
     * this snapshot's references.
     */
    SettingsSnapshot(SettingsSnapshotBuilder builder, SnapshotToken token) {
        this.accountSettings = SettingsSnapshotBuilder.getAccount(builder);
        this.notificationSettings = SettingsSnapshotBuilder.getNotifications(builder);
        this.privacySettings = SettingsSnapshotBuilder.getPrivacy(builder);
        this.displaySettings = SettingsSnapshotBuilder.getDisplay(builder);
        this.mediaSettings = SettingsSnapshotBuilder.getMedia(builder);
    }

    @FieldId(number = 36)
    public final MediaSettings getMedia() {
        return mediaSettings;
    }

    @FieldId(number = 61)
    public final PrivacySettings getPrivacy() {
        return privacySettings;
    }

    @FieldId(number = 2)
    public final NotificationSettings getNotifications() {
        return notificationSettings;
    }

    @FieldId(number = 6)
    public final DisplaySettings getDisplay() {
        return displaySettings;
    }

    @FieldId(number = 1)
    public final AccountSettings getAccount() {
        return accountSettings;
    }

}
