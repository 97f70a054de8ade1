/*
 * Defines a feature module that supplies a codec selector, with static defaults that fetch the
 * shared codec capabilities and build a matcher from them. The kind of matcher depends on the
 * device: low-end devices, and devices with no decoder limits, get a matcher without thresholds,
 * and all others get a threshold matcher fed those limits. The module is found through the service
 * locator.
 */
package unnamed

import android.media.MediaCodec

interface CodecSupport : FeatureModule {

    interface CodecFactories {
        object Defaults {
            @JvmStatic
            fun getCapabilities(factories: CodecFactories): CodecCapabilities {
                return CodecCapabilities.getInstance()
            }

            @JvmStatic
            fun createCodecRegistry(
                factories: CodecFactories,
                monitor: CodecMonitor,
                capabilities: CodecCapabilities
            ): CodecMatcher? {
                // Both matchers receive the same one-element set, which holds only the MediaCodec
                // class.
                val hashSet = EmptySets.singletonSet(
                    MediaCodec::class.java
                )
                val decoderMax = capabilities.decoderMax
                // Example: a low-end device falls back to UnthresholdedMatcher even when
                // decoderMax has entries, and so does any device whose decoderMax is empty.
                if (DeviceUtils.isLowEndDevice() || decoderMax.isEmpty()) {
                    return UnthresholdedMatcher(
                        hashSet,
                        monitor
                    )
                }
                return ThresholdMatcher(
                    hashSet,
                    decoderMax,
                    monitor
                )
            }
        }
    }

    val codecSelector: CodecSelector

    companion object {
        /**
         * A null result from the locator gives null here instead of an exception.
         */
        val instance: CodecSupport?
            get() = ServiceLocator.Companion.get().getModule(
                CodecSupport::class.java
            ) as CodecSupport?
    }
}
