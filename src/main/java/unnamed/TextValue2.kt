/*
 * Non-data holder of one string, so equality is by reference.
 */
package unnamed

class TextValue2(val value: String)
