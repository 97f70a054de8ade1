/*
 * Stateless singleton whose only role is to be a SingletonMarker.
 */
package unnamed

object SingletonImpl : SingletonMarker
