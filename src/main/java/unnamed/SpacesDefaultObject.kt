/*
 * Singleton that inherits all its behaviour from AbstractDelegatingModel.
 */
package unnamed

object SpacesDefaultObject: AbstractDelegatingModel()
