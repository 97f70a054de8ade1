/*
 * Builds the notification settings list for an account: a controls header, then vibrate, ringtone
 * and pulse-light entries. buildSetting makes each entry from localized strings, a fixed key, a
 * dialog type and the account's current value. The same verticalSettingsIsOff flag goes to every
 * entry.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class NotificationSettingsFactory {

    /**
     * Packs the text fields into a SettingsEntities.Book: the key goes in the title, the summary
     * in the subtitle, the display name in the author and the dialog title in the edition. It then
     * wraps the Book, the default value and the flag in a PreferenceItem.
     */
    private static PreferenceItem buildSetting(
            String summary,
            String displayName,
            String settingsKey,
            String settingsDialogTitle,
            String defaultValue,
            boolean verticalSettingsIsOff
    ) {
        SettingsEntities.Book book = new SettingsEntities.Book.BookBuilder()
               .setTitle(settingsKey)
                      .setSubtitle(summary)
                      .setAuthor(displayName)
                      .setEdition(settingsDialogTitle)
                      .build();
        return new PreferenceItem(book ,
                defaultValue , verticalSettingsIsOff);
    }

    public static List<SettingsItem> buildSettings(Context context, AccountSettings accountSettings, boolean verticalSettingsIsOff) {

        final ActionList settings = ActionList.newList();

        settings.add(new HeaderItem(context.getString(NotificationStrings.controlsHeader), "controls_array"));

        // Boolean account settings become their on/off string through BoolStringUtils.toOnOff, and
        // both toggles use the on_off dialog type.
        settings.add(buildSetting(
                context.getString(NotificationStrings.vibrateSummary),
                context.getString(NotificationStrings.vibrateDisplayName),
                "notification_style_vibrate",
                "on_off",
                BoolStringUtils.toOnOff(accountSettings.vibrate),
                verticalSettingsIsOff
        ));

        // The ringtone passes through NullableStrings.orEmptyString before it becomes the entry's
        // default value.
        settings.add(buildSetting(
                context.getString(NotificationStrings.ringtoneSummary),
                context.getString(NotificationStrings.ringtoneDisplayName),
                "notification_style_ringtone",
                "ringtone",
                NullableStrings.orEmptyString(accountSettings.ringtone),
                verticalSettingsIsOff
        ));

        settings.add(buildSetting(
                context.getString(NotificationStrings.pulseLightSummary),
                context.getString(NotificationStrings.pulseLightDisplayName),
                "notification_style_pulse_light",
                "on_off",
                BoolStringUtils.toOnOff(accountSettings.light),
                verticalSettingsIsOff
        ));


        // The raw cast lets the ActionList's build result be returned as List<SettingsItem>
        // without a checked conversion.
        return (List) settings.build();
    }
}
