/*
 * Sealed base whose subclasses expose a nullable, overridable ImageRequest builder.
 */
package unnamed

sealed class ImageRequestHolder(open val imageRequestBuilder: ImageRequest.Builder?)
