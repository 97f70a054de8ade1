/*
 * Enumerates three compliance states: out of compliance, in compliance, and unknown.
 */
package unnamed

enum class ComplianceState {
  OUT_OF_COMPLIANCE,
  IN_COMPLIANCE,
  UNKNOWN,
}
