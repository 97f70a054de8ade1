/*
 * Pairs an eligibility flag with an optional reason, giving the pair value equality and a
 * builder-based serializer. Serializer writes the boolean first and then the nullable reason
 * through EligibilityReason.serializer, and readFields reads them back in that same order, so the
 * two methods must change together. SERIALIZER exposes the Serializer object to Java callers as a
 * plain static field.
 */
package unnamed

import java.io.IOException
import kotlin.properties.Delegates

class ProfessionalQuickPromoteEligibility(@JvmField val isEligible: Boolean, @JvmField val reason: EligibilityReason?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfessionalQuickPromoteEligibility) return false
    return isEligible == other.isEligible && reason == other.reason
  }

  override fun hashCode(): Int {
    // Seeds the hash with 1 or 0 from the flag, then folds in the reason's hash, using 0 for a
    // null reason, so instances that are equal by equals also hash equally.
    var result = if (isEligible) 1 else 0
    result = 31 * result + (reason?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ProfessionalQuickPromoteEligibility(isEligible=$isEligible, reason=$reason)"
  }

  class Builder
  : ObjectBuilder<ProfessionalQuickPromoteEligibility>() {
    // Delegates.notNull makes createInstance throw IllegalStateException if setIsEligible was
    // never called, while reason may stay null.
    private var isEligible: Boolean by Delegates.notNull()

    private var reason: EligibilityReason? = null

    override fun createInstance(): ProfessionalQuickPromoteEligibility {
      return ProfessionalQuickPromoteEligibility(isEligible, reason)
    }

    fun setIsEligible(isEligible: Boolean): Builder {
      this.isEligible = isEligible
      return this
    }

    fun setReason(reason: EligibilityReason?): Builder {
      this.reason = reason
      return this
    }
  }

  object Serializer : SerializerBase<ProfessionalQuickPromoteEligibility, Builder>() {
    override fun newBuilder(): Builder {
      return Builder()
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readFields(input: Input, builder: Builder, version: Int) {
      builder.setIsEligible(input.readBoolean())
      builder.setReason(input.readObject(EligibilityReason.serializer))
    }

    @Throws(IOException::class)
    override fun writeFields(
      output: ObjectOutput2<*>,
      professionalQuickPromoteEligibility: ProfessionalQuickPromoteEligibility
    ) {
      output.writeBoolean(professionalQuickPromoteEligibility.isEligible)
      output.writeObject(professionalQuickPromoteEligibility.reason, EligibilityReason.serializer)
    }
  }

  companion object {
    @JvmField
    val SERIALIZER: Serializer2<ProfessionalQuickPromoteEligibility> = Serializer
  }
}
