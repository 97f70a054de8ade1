/*
 * Hands all EligibilityReason values, with Unknown as the default, to the base enum serializer.
 */
package unnamed

class EnumDefaultSerializer : BaseEnumSerializer<EligibilityReason>(
    EligibilityReason.values(),
    EligibilityReason.Unknown,
)
