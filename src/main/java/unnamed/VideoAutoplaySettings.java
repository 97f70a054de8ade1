/*
 * Adapts a Destroyable to the Teardown interface. isReady reports whether the delegate is active,
 * and destroy passes teardown on. The public constructor builds the delegate: an image-quality
 * gate over connectivity and a watcher on the video_autoplay preference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class VideoAutoplaySettings implements Teardown {

    private final Destroyable delegate;

    public VideoAutoplaySettings(Context context) {
        this(NetworkForecastSubscription.getInstance(),
                PreferenceManager.getDefaultSharedPreferences(context),
                ConnectivityMonitor.getInstance(context));
    }

    private VideoAutoplaySettings(final NetworkForecastSubscription nfs,
                                final SharedPreferences preferences,
                                ConnectivityMonitor connectivityMonitor) {
        // The key is passed as a lambda, so it is worked out from the forecast subscription each
        // time the watcher calls it, not once at construction.
        this(new ImageQualityGate(connectivityMonitor,
                new NetworkPreferenceWatcher("video_autoplay",
                        () -> VideoAutoplaySettings.createSettingKey(nfs),
                        preferences)));
    }

    /**
     * Package-private so that any Destroyable can be supplied directly, without building the
     * preference and connectivity chain.
     */
    VideoAutoplaySettings(Destroyable delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isReady() {
        return this.delegate.isActive();
    }

    @Override
    public void destroy() {
        this.delegate.destroy();
    }

    private static String createSettingKey(NetworkForecastSubscription networkForecastSubscription) {
        return AutoplaySettingKeys.getKey(networkForecastSubscription);
    }
}
