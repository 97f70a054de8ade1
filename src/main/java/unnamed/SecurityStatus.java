package unnamed;

/**
 * The kinds of account security prompts, mapped from their JSON names by `SecurityStatusMapping`.
 */
public enum SecurityStatus {
    UNKNOWN,
    ACCOUNT_SECURITY,
    PROFILE_COMPLETION
}
