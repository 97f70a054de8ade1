package unnamed;

/**
 * The switch that FeatureFlags reads: whether the settings search lists the Spaces privacy settings. On unless
 * switched off; its name and default are inferred, as no file gives them.
 */
public final class AudioSpacesPrivacySettingsFlag implements Enabled2 {
    @Override
    public boolean isEnabled() {
        return FeatureSwitches.getCurrent().isEnabled("android_audio_room_privacy_settings_enabled", true);
    }
}
