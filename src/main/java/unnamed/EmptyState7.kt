/*
 * Singleton instance of AbstractHostBase that adds no members of its own.
 */
package unnamed

object EmptyState7 : AbstractHostBase()
