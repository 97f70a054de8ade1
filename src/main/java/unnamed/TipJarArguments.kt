/*
 * Builder writes the exchange rate, the encoded user and the feature-switch minimum and maximum
 * amounts into the bundle. TipJarArguments reads each value back lazily, on first access, and
 * caches it. Both sides fall back to 0.05 and 99.99 when a value is missing.
 */
package unnamed

import android.os.Bundle

class TipJarArguments(bundle: Bundle) : IdFragmentArgs(bundle) {
    val rate: Double by lazy { bundle.getDouble("RATE") }
    val maxAmount: Float by lazy { bundle.getFloat("MAX_AMOUNT", 99.99f) }
    val minAmount: Float by lazy { bundle.getFloat("MIN_AMOUNT", 0.05f) }
    /**
     * The !! throws if TWITTER_USER is missing or cannot be decoded. The error surfaces on first
     * access, not at construction.
     */
    val twitterUser: TwitterUser by lazy { ByteSerializer.decode(bundle.getByteArray("TWITTER_USER"), TwitterUser.SERIALIZER)!! }

    class Builder(bitcoinExchangeRate: Double, twitterUser: TwitterUser) :
        IdFragmentArgs.Builder<TipJarArguments, Builder>(32167) {
        /**
         * The min and max amounts come from the current feature switches when the builder is
         * created, so later switch changes do not affect arguments that already exist.
         */
        init {
            bundle.putDouble("RATE", bitcoinExchangeRate)
            bundle.putByteArray("TWITTER_USER", ByteSerializer.encode(twitterUser, TwitterUser.SERIALIZER))
            bundle.putFloat(
                "MIN_AMOUNT", FeatureSwitches.instance()
                    .getFloat("tip_jar_bitcoin_lightning_minimum_usd", 0.05f)
            )
            bundle.putFloat(
                "MAX_AMOUNT", FeatureSwitches.instance()
                    .getFloat("tip_jar_bitcoin_lightning_maximum_usd", 99.99f)
            )
        }

        override fun createFragment(): BaseFragment = TipJarSendSheetDialogFragment()
    }

    companion object

}
