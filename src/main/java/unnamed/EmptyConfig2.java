/*
 * Declares a final class that has no fields, methods or behaviour.
 */
package unnamed;

public final class EmptyConfig2 {}
