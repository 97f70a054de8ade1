/*
 * A single shared ImageRequestHolder instance, built with both constructor arguments set to null.
 */
package unnamed

object EmptyKeySerializer : ImageRequestHolder(null, null)
