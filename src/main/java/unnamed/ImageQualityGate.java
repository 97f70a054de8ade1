/*
 * Builds its answer from three parts: a connectivity monitor, a watcher of one preference key in
 * the default shared preferences, and an optional network forecast. The factories choose the key
 * and its default, and only the image gate gets a forecast. destroy unregisters the monitor and
 * stops the watcher.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Determina, según las preferencias del usuario y el estado de la red, si se permite la calidad de imagen.
 */
public class ImageQualityGate implements Destroyable {
    private final ConnectivityMonitor context;
    private final NetworkPreferenceWatcher qualityPreference;
    /**
     * Null when built by the two-argument constructor, which makes isActive skip the adaptive
     * check.
     */
    private final NetworkForecastSubscription networkQuality;

    public ImageQualityGate(ConnectivityMonitor context, NetworkPreferenceWatcher qualityPreference) {
        this(context, qualityPreference, null);
    }

    public ImageQualityGate(ConnectivityMonitor context, NetworkPreferenceWatcher qualityPreference, NetworkForecastSubscription networkQuality) {
        this.context = context;
        this.qualityPreference = qualityPreference;
        this.networkQuality = networkQuality;
    }

    public static ImageQualityGate createImageQualityGate(Context context) {
        return new ImageQualityGate(
                ConnectivityMonitor.getInstance(context),
                new NetworkPreferenceWatcher("image_quality",
                        ImageQualityPreferences::getDefaultValue,
                        PreferenceManager.getDefaultSharedPreferences(context)),
                NetworkForecastSubscription.getInstance()
        );
    }

    /**
     * Upload gates are built without a forecast, so once the preference and connection checks pass
     * isActive returns true.
     */
    public static ImageQualityGate createUploadQualityGate(Context context) {
       return new ImageQualityGate(
               ConnectivityMonitor.getInstance(context),
               new NetworkPreferenceWatcher("image_quality_upload",
                       UploadImageQualityPreferences::getDefaultValue,
                       PreferenceManager.getDefaultSharedPreferences(context))
       );
    }

    public static ImageQualityGate createVideoUploadQualityGate(Context context) {
        return new ImageQualityGate(
                ConnectivityMonitor.getInstance(context),
                new NetworkPreferenceWatcher("video_quality_upload",
                        PlaybackSettings::getDefaultValue,
                        PreferenceManager.getDefaultSharedPreferences(context))
        );
    }

    private NetworkQuality getBaselineQuality() {
        String baseline = FeatureSwitches.get()
                .getString("android_adaptive_tweet_images_network_quality_baseline", "good");

        // Only "great" in any letter case selects GREAT; the default "good" and any other string
        // give GOOD.
        return baseline.equalsIgnoreCase("great") ? NetworkQuality.GREAT : NetworkQuality.GOOD;
    }

    @Override
    public boolean isActive() {
        // La preferencia de "never" en las configuraciones negará siempre el acceso a imagenes
        if (qualityPreference.isNever()) {
            return false;
        }

        // Si la configuración no es wifi y mobile, hace falta estar conectado
        if (!qualityPreference.isWifiAndMobile() && !context.isConnected()) {
            return false;
        }

        // The feature switch defaults to false, so while it is unset the forecast is ignored even
        // when present.
        if (networkQuality != null && FeatureSwitches.get().getBoolean("android_adaptive_tweet_images_enabled", false)) {
            // Con imágenes adaptativas se compara la calidad de la red con la de referencia
            return networkQuality.getCombinedLastItem().isAtLeast(getBaselineQuality());
        } else {
            return true;
        }
    }

    @Override
    public void destroy() {
        // Releases the monitor and the preference watcher; the forecast subscription is not
        // touched here.
        context.unregister();
        qualityPreference.stopListening();
    }
}
