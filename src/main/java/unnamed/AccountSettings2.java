package unnamed;

/**
 * The global schema's table of each account's notification settings (AccountSettingsTable).
 */
public interface AccountSettings2 {

    /** One account's row, read from the cursor's current position. */
    interface AccountSettingsRow {
        long getAccountId();

        Integer getNotifId();

        boolean isVibrate();

        String getRingtone();

        int getInterval();

        boolean isLight();
    }
}
