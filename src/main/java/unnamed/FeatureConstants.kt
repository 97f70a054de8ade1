/*
 * Empty interface whose only member is an empty companion object.
 */
package unnamed

interface FeatureConstants {
    companion object
}
