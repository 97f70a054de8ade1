/*
 * Lists the two verification channels, push and SMS.
 */
package unnamed;

public enum VerificationChannel {
    PUSH,
    SMS
}
