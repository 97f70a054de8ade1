/*
 * Stateless singleton with no members and no declared supertype.
 */
package unnamed

object SingletonImplC
