/*
 * Reads stored verification values for a user and key type as strings, floats or counts, and names
 * which key types to use.
 */
package unnamed

interface VerificationKeyStore : FeatureValueSink {
    fun getStoredValue(userId: String, keyType: VerificationKeyType): String
    fun getStoredFloat(userId: String, keyType: VerificationKeyType): Float
    fun getCount(userId: String, keyType: VerificationKeyType): Int

    fun getFallbackKeyType(): VerificationKeyType
    fun getSecondaryKeyType(): VerificationKeyType
    fun getKeyType(): VerificationKeyType

    /**
     * Named companion, so that members can be attached to the interface from outside it.
     */
    companion object Companion
}
