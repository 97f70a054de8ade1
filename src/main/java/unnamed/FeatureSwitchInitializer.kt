/*
 * Creating an instance registers a provider with FeatureSwitchConfiguration as a side effect of
 * construction. The provider's four typed getters each fetch FeatureSwitchesProvider.getCurrent()
 * on every call instead of caching it, so reads follow whatever switches are current at that
 * moment, and each passes the caller's key and default straight through.
 */
package unnamed

import com.twitter.media.FeatureSwitchConfiguration

class FeatureSwitchInitializer {
    init {
        FeatureSwitchConfiguration.setProvider(FeatureSwitchProviderImpl())
    }

    internal class FeatureSwitchProviderImpl : FeatureSwitchProvider {
        override fun getFloat(featureSwitchKey: String, defaultValue: Float): Float {
            return FeatureSwitchesProvider.getCurrent().getFloat(featureSwitchKey, defaultValue)
        }

        override fun getInt(featureSwitchKey: String, defaultValue: Int): Int {
            return FeatureSwitchesProvider.getCurrent().getInt(featureSwitchKey, defaultValue)
        }

        override fun getBoolean(featureSwitchKey: String, defaultValue: Boolean): Boolean {
            return FeatureSwitchesProvider.getCurrent().getBoolean(featureSwitchKey, defaultValue)
        }

        override fun getString(featureSwitchKey: String, defaultValue: String?): String? {
            return FeatureSwitchesProvider.getCurrent().getString(featureSwitchKey, defaultValue)
        }
    }
}
