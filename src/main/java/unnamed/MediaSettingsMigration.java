/*
 * Turns a data-saving mode on and off over the media settings in one preference store. When the
 * mode is turned on, the five media settings and the sync flag are copied to "prev_" keys, then
 * forced to "never" and false. When it is turned off, the saved values are written back. The copy
 * must come before the overwrite, or the saved values would all read "never".
 */
package unnamed;

public class MediaSettingsMigration
{
    private final PreferenceStore preferences;
    
    public MediaSettingsMigration(final PreferenceStore preferences) {
        this.preferences = preferences;
    }
    
    private void migrateImageQuality() {
        this.migratePreference("image_quality", "prev_image_quality");
    }
    
    private void migrateImageQualityUpload() {
        this.migratePreference("image_quality_upload", "prev_image_quality_upload");
    }
    
    // Writes the value saved under prevKey back to key; an empty saved value clears key.
    private void migratePreference(final String key, final String prevKey) {
        // An empty saved value removes the setting by writing null, so the app's own default
        // applies again.
        final String value = this.preferences.getString(prevKey, "");
        if ("".equals(value)) {
            this.preferences.edit().putString(key, null).apply();
        }
        else {
            this.preferences.edit().putString(key, value).apply();
        }
    }
    
    private void migrateVideoAutoplay() {
        this.migratePreference("video_autoplay", "prev_video_autoplay");
        // Also pushes the restored autoplay value to AutoplayPreferences. When no saved value
        // exists, it pushes the default from the network forecast.
        AutoplayPreferences.update(false, this.preferences.getString("prev_video_autoplay", AutoplayPreferences.getDefault(NetworkForecastSubscription.getInstance())));
    }
    
    private void migrateVideoQuality() {
        this.migratePreference("video_quality", "prev_video_quality");
    }
    
    private void migrateVideoQualityUpload() {
        this.migratePreference("video_quality_upload", "prev_video_quality_upload");
    }
    
    // Saves the current value of key under prevKey, unless it is empty.
    private void copyPreference(final String key, final String prevKey) {
        // An empty current value leaves any older saved value in place instead of overwriting it.
        final String value = this.preferences.getString(key, "");
        if (!"".equals(value)) {
            this.preferences.edit().putString(prevKey, value).apply();
        }
    }
    
    private void restoreVideoAutoplay() {
        this.copyPreference("video_autoplay", "prev_video_autoplay");
    }
    
    private void restoreVideoQuality() {
        this.copyPreference("video_quality", "prev_video_quality");
    }
    
    private void restoreVideoQualityUpload() {
        this.copyPreference("video_quality_upload", "prev_video_quality_upload");
    }
    
    private void setSyncData(final boolean b) {
        this.preferences.edit().putBoolean("sync_data", b).apply();
    }
    
    private void setImageQuality(final String s) {
        this.preferences.edit().putString("image_quality", s).apply();
    }
    
    private void setImageQualityUpload(final String s) {
        this.preferences.edit().putString("image_quality_upload", s).apply();
    }
    
    private void setPrevDataSync(final boolean b) {
        this.preferences.edit().putBoolean("prev_data_sync", b).apply();
    }
    
    private void restoreImageQuality() {
        this.copyPreference("image_quality", "prev_image_quality");
    }
    
    private void restoreImageQualityUpload() {
        this.copyPreference("image_quality_upload", "prev_image_quality_upload");
    }
    
    private void setVideoAutoplay(final String s) {
        // Keeps AutoplayPreferences in step with the stored autoplay setting.
        this.preferences.edit().putString("video_autoplay", s).apply();
        AutoplayPreferences.update(false, s);
    }
    
    private void setVideoQuality(final String s) {
        this.preferences.edit().putString("video_quality", s).apply();
    }
    
    private void setVideoQualityUpload(final String s) {
        this.preferences.edit().putString("video_quality_upload", s).apply();
    }
    
    public void applySync(final boolean b) {
        if (b) {
            // Remember the current settings, then force every media setting to "never".
            this.restoreVideoAutoplay();
            this.restoreVideoQuality();
            this.restoreVideoQualityUpload();
            this.restoreImageQuality();
            this.restoreImageQualityUpload();
            // Records sync_data before it is forced to false below, so the off branch can restore
            // it from prev_data_sync.
            this.setPrevDataSync(this.preferences.getBoolean("sync_data", false));
            this.setVideoAutoplay("never");
            this.setVideoQuality("never");
            this.setVideoQualityUpload("never");
            this.setImageQuality("never");
            this.setImageQualityUpload("never");
            this.setSyncData(false);
        }
        else {
            this.migrateVideoAutoplay();
            this.migrateVideoQuality();
            this.migrateVideoQualityUpload();
            this.migrateImageQuality();
            this.migrateImageQualityUpload();
            // With no saved flag, sync_data comes back as false.
            this.setSyncData(this.preferences.getBoolean("prev_data_sync", false));
        }
    }
}
