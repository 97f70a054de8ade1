/*
 * Singleton ErrorReporter that overrides nothing and keeps the interface defaults.
 */
package unnamed

object NoOpErrorReporter: ErrorReporter
