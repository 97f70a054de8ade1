/*
 * Reads one boolean flag from FeatureSwitches.current() on every call.
 */
package unnamed

object AudioTweetsFeatureGate {
    @JvmStatic
    fun isEnabled(): Boolean = FeatureSwitches.current().getBoolean("android_audio_tweets_consumption_enabled")
}
