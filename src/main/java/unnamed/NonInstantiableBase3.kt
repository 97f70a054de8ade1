/*
 * Declares an abstract class whose only constructor is private.
 */
package unnamed

abstract class NonInstantiableBase3 private constructor() {
}
