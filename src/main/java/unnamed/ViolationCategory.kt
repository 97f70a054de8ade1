package unnamed

/**
 * The category of a VerificationPolicyViolation.
 */
interface ViolationCategory
