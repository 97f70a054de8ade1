/*
 * Adds nothing to ViewTransformer except a distinct type name.
 */
package unnamed

interface Subscribable<T> : ViewTransformer<T>
