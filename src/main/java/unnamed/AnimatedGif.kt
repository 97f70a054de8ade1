/*
 * Wraps an optional image load request builder as a holder type whose equality and hash depend
 * only on that builder, so instances with equal builders compare equal.
 */
package unnamed

class AnimatedGif(override val imageRequestBuilder: ImageLoadRequest.Builder?) :
    ImageRequestHolder(imageRequestBuilder) {
    override fun toString(): String {
        return "AnimatedGif(imageRequestBuilder=$imageRequestBuilder)"
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is AnimatedGif -> return false
            this.imageRequestBuilder != other.imageRequestBuilder -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        return imageRequestBuilder?.hashCode() ?: 0
    }
}
