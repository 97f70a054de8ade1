/*
 * Order quote with money amounts, a status and expiry times; only price is exposed.
 */
package unnamed

class ExpiringOrderQuote internal constructor(
    val price: Money?,
    private val rate: Money?,
    private val size: Money?,
    private val status: String,
    private val expireAt: Long,
    private val expirySecond: Long
)
