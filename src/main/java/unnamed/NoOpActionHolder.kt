/*
 * Exposes the NoOpAction singleton as a public do-nothing function value.
 */
package unnamed

public val noOpAction: () -> Unit = NoOpAction
