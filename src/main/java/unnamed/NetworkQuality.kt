/*
 * Estimates a video quality level from an Android connection type and subtype. Wi-Fi gives
 * VERY_HIGH, EDGE gives LOW, and types other than Wi-Fi and mobile give UNKNOWN. Any other mobile
 * subtype is turned into a fixed kbps figure and matched against the VideoQualityLevel thresholds.
 */
package unnamed

import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object NetworkQuality {
    /**
     * @return Device estimated network quality based on the provided connection type and sub-type.
     */
    @JvmStatic
    fun estimateQuality(connectionType: Int, connectionSubtype: Int): VideoQualityLevel {
        return when (connectionType) {
            ConnectivityManager.TYPE_WIFI -> VideoQualityLevel.VERY_HIGH
            ConnectivityManager.TYPE_MOBILE -> if (connectionSubtype == TelephonyManager.NETWORK_TYPE_EDGE) {
                // EDGE is rated LOW without a bandwidth estimate
                VideoQualityLevel.LOW
            } else {
                var generation = VideoQualityLevel.UNKNOWN
                val bandwidthKbps = getBitrateKbps(connectionSubtype)

                // The first level in declaration order whose threshold is at least the bandwidth
                // wins, so the result depends on the enum's order. For example, HSPA's 87.5 kbps
                // picks the first level with a threshold of 87.5 or more. If no level matches, the
                // value stays UNKNOWN.
                for (level in VideoQualityLevel.values()) {
                    if (bandwidthKbps <= level.threshold) {
                        generation = level
                        break
                    }
                }
                generation
            }
            else -> VideoQualityLevel.UNKNOWN
        }
    }

    /**
     * Maps a telephony subtype to a fixed bandwidth in kbps. Unknown and unlisted subtypes give 0,
     * which matches the first level whose threshold is not negative.
     */
    private fun getBitrateKbps(networkSubtype: Int): Float {
        return when (networkSubtype) {
            TelephonyManager.NETWORK_TYPE_GPRS -> 12.5f
            TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_1xRTT -> 6.25f
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0 -> 50f
            TelephonyManager.NETWORK_TYPE_CDMA -> 1.75f
            TelephonyManager.NETWORK_TYPE_EVDO_A -> 75f
            TelephonyManager.NETWORK_TYPE_HSDPA -> 250f
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EHRPD -> 125f
            TelephonyManager.NETWORK_TYPE_HSPA -> 87.5f
            TelephonyManager.NETWORK_TYPE_IDEN -> 3.125f
            TelephonyManager.NETWORK_TYPE_EVDO_B -> 625f
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_NR -> 1250f
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> 0f
            else -> 0f
        }
    }
}
