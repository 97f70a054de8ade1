/*
 * Singleton ConstraintStateListener that declares no members of its own.
 */
package unnamed

object NoopListener : ConstraintStateListener
