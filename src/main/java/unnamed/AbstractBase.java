/*
 * Declares an empty abstract type with no members for subclasses.
 */
package unnamed;

public abstract class AbstractBase {}
