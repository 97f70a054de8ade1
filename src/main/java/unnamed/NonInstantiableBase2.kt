/*
 * Abstract base whose private constructor blocks instantiation and subclassing outside its body.
 */
package unnamed

abstract class NonInstantiableBase2 private constructor()
