/*
 * Holds an optional licensing response code, signed data and signature.
 */
package unnamed

data class GoogleLicensingInfo(
    @JvmField val responseCode: String? = null,
    @JvmField val signedData: String? = null,
    @JvmField val signature: String? = null
)
