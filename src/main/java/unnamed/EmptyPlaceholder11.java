/*
 * Declares a final class with no fields or methods and only the default constructor.
 */
package unnamed;

public final class EmptyPlaceholder11 {}
