/*
 * An empty subclass of BasePlaceholder that adds no members of its own.
 */
package unnamed

class SuperFollowProductsPlaceholder : BasePlaceholder()
