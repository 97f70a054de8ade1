/*
 * Records privacy setting changes as Analytics client events attributed to the given user; nothing
 * here stores the settings. Each setter maps its new value to an event name. Most events go under
 * settings/privacy with an enable or disable action, while tag privacy logs under
 * privacy_settings/who_can_tag_me.
 */
package unnamed;

import android.content.res.Resources;

import com.twitter.util.user.UserIdentifier;

public class PrivacySettingsUpdater {
    private final UserIdentifier user;
    private final Resources resources;

    public PrivacySettingsUpdater(UserIdentifier user, Resources resources) {
        this.user = user;
        this.resources = resources;
    }

    /**
     * The if unboxes the Boolean parameters here and in the next two setters, so null throws
     * NullPointerException; setReadReceipts takes a primitive instead.
     */
    public void setSensitiveMediaDisplay(Boolean isEnabled) {
        if (isEnabled) {
            Analytics.log(new ClientEventLog(user, EventName.create("settings", "privacy", "",
                    "display_sensitive_media", "enable")));
        } else {
            Analytics.log(new ClientEventLog(user, EventName.create("settings", "privacy", "",
                    "display_sensitive_media", "disable")));
        }
    }

    public void setMarkMediaSensitive(Boolean isEnabled) {
        if (isEnabled) {
            Analytics.log(new ClientEventLog(user, EventName.create("settings", "privacy", "",
                    "mark_media_sensitive", "enable")));
        } else {
            Analytics.log(new ClientEventLog(user, EventName.create("settings", "privacy", "",
                    "mark_media_sensitive", "disable")));
        }
    }

    /**
     * Matches the chosen label against the localized strings, so tag must be the text shown in the
     * current locale. A label that matches none of the three logs nothing, and the off choice logs
     * a deselect with an empty element.
     */
    public void setTagPrivacy(String tag) {
        if (tag.equals(resources.getString(PrivacyStringRes.tag_from_anyone))) {
            Analytics.log(new ClientEventLog(user, EventName.create("privacy_settings", "who_can_tag_me", "",
                    "from_anyone", "select")));
        } else if (tag.equals(resources.getString(PrivacyStringRes.tag_from_people_you_follow))) {
            Analytics.log(new ClientEventLog(user, EventName.create("privacy_settings", "who_can_tag_me", "",
                    "from_people_you_follow", "select")));
        } else if (tag.equals(resources.getString(PrivacyStringRes.tag_off))) {
            Analytics.log(new ClientEventLog(user, EventName.create("privacy_settings", "who_can_tag_me", "",
                    "", "deselect")));
        }
    }

    public void setProtectedAccount(Boolean isEnabled) {
        if (isEnabled) {
            Analytics.log(new ClientEventLog(user, EventName.create("settings", "privacy", "",
                    "protected", "enable")));
        } else {
            Analytics.log(new ClientEventLog(user, EventName.create("settings", "privacy", "",
                    "protected", "disable")));
        }
    }

    /**
     * Builds the action once and logs a single event instead of branching.
     */
    public void setReadReceipts(boolean isEnabled) {
        String action = isEnabled ? "enable" : "disable";
        Analytics.log(new ClientEventLog(user,
                EventName.create("settings", "privacy", "",
                        "read_receipts_setting", action)));
    }
}
