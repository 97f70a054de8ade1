/*
 * Singleton TimeoutPolicy that overrides nothing and keeps the interface defaults.
 */
package unnamed

object NoOpTimeoutPolicy: TimeoutPolicy
