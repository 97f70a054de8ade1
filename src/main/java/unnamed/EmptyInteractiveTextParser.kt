/*
 * A BaseTypeConverter subclass that adds no members or overrides.
 */
package unnamed

class EmptyInteractiveTextParser : BaseTypeConverter()
