/*
 * Declares a quota hook in which only onConsumed must be implemented; grantAvailable and both
 * suspending await methods default to zero values.
 */
package unnamed

public interface QuotaController {

  public fun grantAvailable(available: Long, source: Int): Long {
    return OffsetValue.zero
  }

  public fun onConsumed(consumed: Long, available: Long, source: Int): Long

  public suspend fun awaitAvailable(available: Long): VelocityValue {
    return VelocityValue.zero
  }

  public suspend fun awaitConsumed(consumed: Long, available: Long): VelocityValue {
    return VelocityValue.zero
  }
}
