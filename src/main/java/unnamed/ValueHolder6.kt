/*
 * A mutable box holding one nullable value of any type.
 */
package unnamed

class ValueHolder6(var value: Any?)
