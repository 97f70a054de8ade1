/*
 * An empty final class that declares no members beyond the defaults.
 */
package unnamed;

public final class Placeholder {}
